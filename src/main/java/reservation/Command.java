package reservation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import reservation.system.functions.Cancel;
import reservation.system.functions.Create;
import reservation.system.functions.Flights;
import reservation.system.functions.Functions;
import reservation.system.functions.Identify;
import reservation.system.functions.Lists;
import reservation.system.functions.Reload;
import reservation.system.functions.Reserve;
import reservation.system.functions.Store;
import reservation.system.functions.Store_alternatif;

public class Command implements Mode
{
  /**
   * By default commands come from standard input; the second constructor substitutes another
   * reader and a verbosity level.
   */
  private BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
	private int VerboseMode=NORMAL;
	
	public Command(){}

	public Command(BufferedReader in,int m)
	{
	  this.in=in;
    this.VerboseMode=m;
	}
 	
	public void process()
  {
		boolean exit=false;
		Action fc=null;
	  do
		{
		  boolean errparse=false;
		  StringTokenizer st=null;
			// A blank line has no tokens, so it prompts again; end of input (null) leaves
			// process() at once.
			do
			{
  		  try
	      {
		      if(VerboseMode>QUIET)//Verbose Mode normal, high and debug
				  {
		        System.out.print("CMD>");
		      }
		      String bufferCMD=in.readLine();
		      if(bufferCMD==null)
		      {
	          return;// <ctrl-Z>
		      }
	        st=new StringTokenizer(bufferCMD);
		    }
		    catch(IOException e)
	      {
	        System.err.println(e);
				}
		  }while(st.countTokens()<1);

		  // For example "reserve F1 Bob Ann" gives 3 tokens and 2 arguments.
		  int NumberArgument = st.countTokens()-1;// the number of the token arguments excepted the type of the command
	    String Arguments[]=new String[NumberArgument];

      // The command name is matched case-insensitively, while the arguments keep their case.
      String typeCMD=st.nextToken().toLowerCase();
      int i=0;
			while(st.hasMoreTokens())
      {
        Arguments[i++]=st.nextToken();
      }

      try
    	{
			  if(typeCMD.equals("create"))
				{
				    fc=new Create();
				}
          else if(typeCMD.equals("reserve"))
				  {
				       fc=new Reserve();
				  }
          else if(typeCMD.equals("list"))
				  {
				       fc=new Lists();
				  }
          else if(typeCMD.equals("identify"))
				  {
				       fc=new Identify();
				  }
          else if(typeCMD.equals("cancel"))
				  {
					      fc=new Cancel();
				  }
          else if(typeCMD.equals("flights"))
				  {
					      fc=new Flights();
				  }
          else if(typeCMD.equals("store"))
				  {
					      fc=new Store();
				  }
          else if(typeCMD.equals("save"))
				  {
					      fc=new Store_alternatif();
				  }
          else if(typeCMD.equals("reload"))
				  {
					      fc=new Reload();
				  }
          else if(typeCMD.equals("exit"))
				  {
				      // "exit" takes no arguments; "exit now" throws here and the loop goes on.
				      Functions.ArgumentIsValid(Arguments,0,0);// we don't want a argument so 0 as a minimum is required
				      exit=true;
				  }
				  else throw new Exception("This command doesn't exist.\r\n"+Functions.usage());
				}
				catch(Exception e)
	      {
	        System.err.println(e.getMessage());
					if(VerboseMode>HIGH)//Verbose Mode = debug
				  {
	          e.printStackTrace();//if we are in debug mode we show the error message and the program stack trace
	        }
					// Setting this stops fc, which may still hold the previous command's action,
					// from running.
					errparse=true;
				}
				System.out.flush();
				String retour="";
				try
				{
				  // On a parse error or exit, retour stays empty, so normal verbosity prints a
				  // blank line.
				  if(errparse==false && exit==false)
				  {
				    retour=fc.execute(Arguments);
				  }

				  if(VerboseMode>QUIET)//Verbose Mode normal, high and debug
				  {
				    System.out.println(retour);
				  }
					// At HIGH and DEBUG the whole system is printed after every command, failed
					// ones included.
					if(VerboseMode>NORMAL)//Verbose Mode high and debug
				  {
					  System.out.println(Action.fs);//show the whole flight system
				  }
				}
				catch(Exception e)
	      {
	        System.err.println(e.getMessage());
					if(VerboseMode>HIGH)//Verbose Mode = debug
				  {
	          e.printStackTrace();//if we are in debug mode we show the error message and the program stack trace
	        }
	      }
        System.err.flush();
			}while(exit==false);
	}
}

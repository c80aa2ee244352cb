import java.io.BufferedReader;
import java.io.InputStreamReader;

import reservation.Command;

/**
 * Starts the typed command interpreter on standard input. An optional argument gives the verbose
 * level, from 1 (Mode.QUIET) to 4 (Mode.DEBUG).
 */
public class FlightSystemCommand
{
	public static void main(String[] args)
	{
    if(args.length>0)
      new Command(new BufferedReader(new InputStreamReader(System.in)),Integer.parseInt(args[0])).process();
    else
      new Command().process();
  }
}

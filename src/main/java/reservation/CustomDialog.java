/*
 * Swing dialogs that front the flight system. The int-argument constructor builds the top-level
 * modal window showing a MainPanel; when that window is closed while flights exist, it offers to
 * save and then exits the process. The four-argument constructor builds a child dialog whose
 * centre panel is picked by a menu code, initialised, and paired with a FootPanel of Valid and
 * Cancel buttons. Valid runs the panel's execute and stores its text in retValue, which callers
 * read with getRetValue once the modal process call returns; both buttons only hide the dialog.
 */
package reservation;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import reservation.system.FlightSystem;
import reservation.system.panels.CancelPanel;
import reservation.system.panels.CreatePanel;
import reservation.system.panels.FlightsPanel;
import reservation.system.panels.MainPanel;
import reservation.system.panels.Panels;
import reservation.system.panels.ReservePanel;
import reservation.system.panels.SelectPanel;

public class CustomDialog extends JDialog implements Mode
{
	/**
	 * Menu codes for the four-argument constructor; RELOAD, READ_COMMAND and STORE have no case in
	 * its switch, so they fall to the default and get a MainPanel.
	 */
	public final static int RELOAD=0x0;
	public final static int READ_COMMAND=0x1;
	public final static int CREATE=0x2;
	public final static int STORE=0x3;
	public final static int RESERVE=0x4;
	public final static int FLIGHTS=0x5;
	public final static int CANCEL=0x6;
	public final static int SELECT=0x7;
	/**
	 * Parent dialog, set only by the four-argument constructor; process uses it to re-run init on
	 * the parent's panel before showing this one.
	 */
	private CustomDialog owner;
  /**
   * Panel that does this dialog's work; each constructor replaces this initial value, and Valid
   * calls its execute.
   */
  Action action=new MainPanel();
  /**
   * Text from the most recent execute that returned normally; empty until then, and left as it was
   * by Cancel or a failing execute.
   */
  String retValue="";
	/**
	 * Static, so all dialogs share one level; alert prints stack traces only when it equals DEBUG.
	 */
	private static int VerboseMode=NORMAL;

  public CustomDialog()
  {
      this(READ_COMMAND);
  }

  public CustomDialog(int MenuType)
  {
      super();
      setModal(true);
      String title="Flight System";
      // Building a top-level window resets the shared level for every dialog.
      VerboseMode=NORMAL;
      String laf=UIManager.getSystemLookAndFeelClassName();

      // A look-and-feel failure is only reported; the window is still built with the current look
      // and feel.
      try
      {
          UIManager.setLookAndFeel(laf);
      }

      catch (UnsupportedLookAndFeelException exc)
      {
          // The system look and feel is not supported
          System.err.println("Warning: UnsupportedLookAndFeel: " + laf);
      }
      catch (Exception exc)
      {
          // Could not load a SystemLookAndFeel
          System.err.println("Error loading " + laf + ": " + exc);
      }
      // Closing the top-level window ends the whole program: the save prompt appears only when at
      // least one flight exists, and System.exit runs whether saving succeeded, failed or was
      // declined.
      addWindowListener (new java.awt.event.WindowAdapter()
      {
        public void windowClosing (WindowEvent e)
        {
            try
        	  {
        	    if(FlightSystem.getInstance().getFlightList().length>0)
        	    {
        	        if (JOptionPane.showConfirmDialog(null,"Would you like to save the dataBase ?","save",JOptionPane.YES_NO_OPTION)==JOptionPane.YES_OPTION)
                  {
                    MainPanel.Store();
          	      }
        	    }
            }
            catch(Exception ee)
            {
                alert(ee);
            }
            System.exit(0);
        }
      });
      setResizable(false);
        setTitle(title);
        // Gives MainPanel this dialog, replacing the field's no-argument instance.
        action=new MainPanel(this);
        JLabel Label=new JLabel();
        Label.setFont(new Font("MS Sans Serif", Font.BOLD, 18));
        Label.setHorizontalAlignment(SwingConstants.CENTER);
        Label.setText(title);
        getContentPane().add(Label, BorderLayout.NORTH);
        // The cast requires every Action used here to also be a Panels component.
        getContentPane().add((Panels)action, BorderLayout.CENTER);
        pack();
    }
    /** Creates new form CustomDialog */
    public CustomDialog(CustomDialog parent, boolean modal, String title,int MenuType)
    {
        super(parent, modal);
        owner=parent;
        String laf=UIManager.getSystemLookAndFeelClassName();

        try
        {
            UIManager.setLookAndFeel(laf);
        }

        catch (UnsupportedLookAndFeelException exc)
        {
            // The system look and feel is not supported
            System.err.println("Warning: UnsupportedLookAndFeel: " + laf);
        }
        catch (Exception exc)
        {
            // Could not load a SystemLookAndFeel
            System.err.println("Error loading " + laf + ": " + exc);
        }
        // Child dialogs are disposed on close instead of exiting the program as the top-level
        // window does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        setTitle(title);
        JLabel Label=new JLabel();
        Label.setFont(new Font("MS Sans Serif", Font.BOLD, 18));
        Label.setHorizontalAlignment(SwingConstants.CENTER);
        Label.setText(title);

        // Example: MenuType 0x4 (RESERVE) gives a ReservePanel; 0x0 (RELOAD) has no case and gives
        // a MainPanel.
        switch(MenuType)
        {
            case CREATE:
                action=new CreatePanel();
                break;
            case RESERVE:
                action=new ReservePanel();
                break;
            case FLIGHTS:
                action=new FlightsPanel();
                break;
            case CANCEL:
                action=new CancelPanel();
                break;
            case SELECT:
						    action=new SelectPanel();
						    break;
            default:
                action=new MainPanel();
                break;
        }
    		((Panels)action).init();
        FootPanel Footer=new FootPanel(this);
        getContentPane().add(Label, BorderLayout.NORTH);
        getContentPane().add((Panels)action, BorderLayout.CENTER);
        getContentPane().add(Footer ,BorderLayout.SOUTH);
        pack();
    }

  /**
   * For a child dialog, re-runs init on the parent's panel first; because the dialog is modal,
   * show returns only after quit hides it.
   */
  public void process()
  {
      if(owner!=null)
          ((Panels)owner.action).init();
      this.show();
  }
    public String getRetValue()
    {
        return retValue;
    }

    /**
     * A null parent makes the box centre on the screen rather than on a dialog.
     */
    public static void alert(Exception err)
    {
        JOptionPane.showMessageDialog(null,err.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
        if(VerboseMode==DEBUG)
        {
          err.printStackTrace();
        }
    }

    public static void alert(String err)
    {
        JOptionPane.showMessageDialog(null,err,"Information",JOptionPane.INFORMATION_MESSAGE);
    }
    /**
     * Hides rather than disposes, so the modal show in process returns while the dialog and its
     * retValue stay usable.
     */
    protected void quit()
    {
        this.hide();// hide the Window
    }
    /**
     * Button bar that drives the dialog it is given; being static, it reaches that dialog only
     * through this reference.
     */
    static class FootPanel extends JPanel
    {
        private JButton cancelButton,validButton;
        final CustomDialog dialog;

        public FootPanel(CustomDialog Dialog)
        {
            dialog=Dialog;
            validButton=new JButton();
            cancelButton=new JButton();
            validButton.setText("Valid");
            add(validButton);
            validButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    try
                    {
                        // Panels are executed with a null argument array, unlike Command, which
                        // passes the parsed tokens.
                        dialog.retValue=dialog.action.execute(null);
                    }
                    catch(Exception err)
                    {
                        alert(err);
                    }
                    // Runs after the try as well as after the catch, so a failed Valid still
                    // closes the dialog and leaves retValue unchanged.
                    dialog.quit();
                }
            });
            cancelButton.setText("Cancel");
            cancelButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    // Cancel hides the dialog without touching retValue.
                    dialog.quit();
                }
            });
            add(cancelButton);
        }
    }
}

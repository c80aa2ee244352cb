/*
 * Drives the main window: a combo box of actions and a text area that collects each action's
 * result message. Picking an item runs Action. Reload, Read command and Store are handled directly
 * through file choosers, and the other actions open a CustomDialog. Action then rebuilds the combo
 * box with init and appends the message. init offers only the actions the current data allows, so
 * the list grows once flights and bookings exist.
 */
package reservation.system.panels;

import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;

import reservation.Action;
import reservation.Command;
import reservation.CustomDialog;
import reservation.system.functions.Functions;
import reservation.system.functions.Reload;
import reservation.system.functions.Store;

public class MainPanel extends Panels 
    {
    /** Creates new form MainPanel */
    public MainPanel()
	{
	}
    /**
     * mainDlg becomes the owner passed to each CustomDialog opened from the combo box.
     */
    public MainPanel(CustomDialog mainDlg)
	{
	actionLabel        = new javax.swing.JLabel();
	actionComboBox     = new JComboBox<>();
	
	jScrollPane1       = new javax.swing.JScrollPane();
	resultTextArea     = new javax.swing.JTextArea();
	
	actionLabel.setText("Action");
	add(actionLabel);
	
	actionComboBox.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent evt) {
		    Action(mainDlg);
		    }
		});
	add(actionComboBox);
	
	resultTextArea.setEditable(false);
	jScrollPane1.setViewportView(resultTextArea);
	add(jScrollPane1);	
	init();
	}
    
    /**
     * The selected index is compared with the CustomDialog constants; this works only because init
     * inserts each item at the index equal to its constant.
     */
    private void Action(CustomDialog dlg)
	{
	int selection = actionComboBox.getSelectedIndex();
	
	String msg = "Not executed \n";
	
	CustomDialog cd = null;
	
	
	switch(selection)
	    {
	    case CustomDialog.RELOAD:
		msg = Reload();
		break;
		
	    case CustomDialog.READ_COMMAND:
		msg = ReadCommand();
		break;
		
	    case CustomDialog.CREATE:
	    case CustomDialog.RESERVE:
	    case CustomDialog.FLIGHTS:
	    case CustomDialog.CANCEL:
	    case CustomDialog.SELECT:
		// The dialog receives the item's text and the selected index, and the value from
		// getRetValue becomes the message.
		cd = new CustomDialog(dlg,true,
		    (String) actionComboBox.getSelectedItem(),
		    selection);
		cd.process();
		msg = cd.getRetValue();
		break;	
	    case CustomDialog.STORE:
		msg = Store();
		break;
	    default:
		CustomDialog.alert(new Exception("Wrong slot value."));
	    }
        // Rebuilding after every action means the first created flight makes Store, Reserve and
        // Flights appear, and the first booking adds Cancel and Select.
        init();
	resultTextArea.append(msg);
	}
   
    
    /**
     * Hands a reader on the chosen .rcm file to Command in QUIET mode; a cancelled chooser or a
     * file that cannot be opened both return "Read command failed".
     */
    public static String ReadCommand()
	{
	JFileChooser jfc = new JFileChooser();
	ExampleFileFilter ff = new ExampleFileFilter();
	ff.addExtension("rcm");
	ff.setDescription("request command message");
	jfc.setFileFilter(ff);

	if (jfc.showOpenDialog(null) 
	    ==  JFileChooser.APPROVE_OPTION) 
	    {
	    //Open a buffer for the input file
	    File file = jfc.getSelectedFile();

	    BufferedReader buf;
	    try { buf = 
		    new BufferedReader( 
			new InputStreamReader(
			    new FileInputStream(file)));
		
		new Command(buf, Command.QUIET).process();
		return "File Loaded";
		}
	    catch (FileNotFoundException fnfe)
		{
		CustomDialog.alert(
		    new Exception("error while opening file :"+ file.getAbsolutePath()));
		return "Read command failed";
		}
	    }
	return "Read command failed";
	}

    
    /**
     * Runs a Reload action on the chosen .out file path and returns its result plus a newline; a
     * cancelled chooser or an exception gives " Reload Failed".
     */
    public static String Reload()
	{
	Functions fc = new Reload();
        JFileChooser jfc = new JFileChooser();
	ExampleFileFilter ff = new ExampleFileFilter();
	ff.addExtension("out");
	ff.setDescription("*.out");
	jfc.setFileFilter(ff);
	if( jfc.showOpenDialog(null) 
	    ==  JFileChooser.APPROVE_OPTION)
	    {
	    String[] arg = {jfc.getSelectedFile().getAbsolutePath()};
	    try 
		{
		return fc.execute(arg) + "\n";
		}
	    catch (Exception e)
		{
		CustomDialog.alert(e);
		return " Reload Failed";   
		}
	    }
	return " Reload Failed";
	}
    
    public static String Store()
	{
	Functions fc = new Store();

        JFileChooser jfc = new JFileChooser();
	ExampleFileFilter ff = new ExampleFileFilter();
	ff.addExtension("out");
	ff.setDescription("*.out");
	jfc.setFileFilter(ff);
	// Unlike Reload, this uses a save dialog, so the path may name a file that does not exist yet.
	if( jfc.showSaveDialog(null) 
		==  JFileChooser.APPROVE_OPTION)
	    {
	    String[] arg = {jfc.getSelectedFile().getAbsolutePath()};
	    try {
		return fc.execute(arg) + "\n"; 
		}
	    catch (Exception e)
		{
		CustomDialog.alert(e);
		return  "Store failed";
		}
	    }
	return "Store failed";
	}
    
    public void doLayout() {
        actionLabel.setBounds(30,10,80,20);
	actionComboBox.setBounds(100,10,110,20);
	jScrollPane1.setBounds(20,40,450,90);
	} 
    
    @Override
	public Dimension getMinimumSize() {
	return new Dimension(500,140);
        }
    
    @Override
	public Dimension getPreferredSize() {
	return new Dimension(500,140);
	}
    
    
    // Variables declaration - do not modify
    private javax.swing.JLabel actionLabel;
    private javax.swing.JComboBox actionComboBox;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea resultTextArea;
    // End of variables declaration
    
        @Override
		public void init()
	{
	actionComboBox.removeAllItems();
	try
	    {
	    // Each item goes in at the index equal to its constant, and insertItemAt needs that index
	    // to be no larger than the current item count, so each constant can be at most the number
	    // of items inserted before it.
	    actionComboBox.insertItemAt("Reload", CustomDialog.RELOAD);
	    actionComboBox.insertItemAt("Read command", CustomDialog.READ_COMMAND);
	    actionComboBox.insertItemAt("Create", CustomDialog.CREATE);
	    
	    // Store, Reserve and Flights need at least one flight; Cancel and Select also need at
	    // least one booking.
	    if(Action.fs.getFlightList().length > 0)
		{
		actionComboBox.insertItemAt("Store", CustomDialog.STORE);
		actionComboBox.insertItemAt("Reserve", CustomDialog.RESERVE);
		actionComboBox.insertItemAt("Flights", CustomDialog.FLIGHTS);
		
		if(Action.fs.getBookingList().length > 0)
		    {
		    actionComboBox.insertItemAt("Cancel", CustomDialog.CANCEL);
		    actionComboBox.insertItemAt("Select", CustomDialog.SELECT);
		    }
		}
	    } 
	catch (Exception e) 
	    {
	    CustomDialog.alert(e);
	    } 
	}
    
    @Override
	public String execute(String[] args)
	throws Exception
	{
	return "";
	}
    
}

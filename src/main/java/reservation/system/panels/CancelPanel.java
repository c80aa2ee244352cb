/*
 * Shows a booking-number field, an Identify button and a passenger list, and turns them into
 * arguments for a Cancel action. Identify looks the number up through Action.fs.identify and fills
 * the list with that booking's passenger names. execute sends the field text followed by the
 * selected names, so there are names to pick only after Identify has run. Components sit at fixed
 * pixel positions set in doLayout.
 */
package reservation.system.panels;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTextField;

import reservation.Action;
import reservation.CustomDialog;
import reservation.system.Person;
import reservation.system.functions.Cancel;
import reservation.system.functions.Functions;

public class CancelPanel extends Panels {
    
    
    /**
     * Holds the booking number typed by the user; both identifyAction and execute read it, so a
     * number changed after Identify is still what execute sends.
     */
    JTextField bookingInput;
    /**
     * Creates new form CancelPanel
     */
    public CancelPanel() 
	{
	action = new Cancel();
	bookingLabel    = new javax.swing.JLabel();
	bookingInput    = new javax.swing.JTextField();
	identifyButton  = new javax.swing.JButton();
	passengerLabel  = new javax.swing.JLabel();
	passengerList   = new javax.swing.JList<>();
	passengerListScroll = new JScrollPane();
	
	bookingLabel.setText("Enter");
	add(bookingLabel);

	
	bookingInput.setText("booking number");
	
	// clear the hint text as soon as the mouse enters the field
	bookingInput.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
               if (bookingInput.getText().equals("booking number"))
                   bookingInput.setText("");
		}
	    });
	
	add(bookingInput);
	
	identifyButton.setText("Identify");
        identifyButton.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent evt) {
		    identifyAction(evt);
		    }
		});
	    
	add(identifyButton);
	passengerLabel.setText("Passenger");
	add(passengerLabel);

	passengerListScroll.setViewportView(passengerList);
	add(passengerListScroll);
	
	}

    private void identifyAction(java.awt.event.ActionEvent evt)
	{
	try
	    {
		String in = bookingInput.getText();
	    // Nothing happens for an empty field, or for text that Functions.checkInteger does not
	    // accept for the range 1 to the highest booking number, and the previous list stays in
	    // place.
	    if((! in.equals("")) && Functions.checkInteger(in,1, Action.fs.getBookingNumberMax()))
	    {
		Vector list = Action.fs.identify(Integer.parseInt(in));
		int s = list.size();
		String    names[] = new String[s];
		for(int i = 0; i < s; i++)
		    names[i] = ((Person) list.get(i)).getPersonName();
		passengerList.setListData(names);
		}
	    }
	catch(Exception e)
	    {
	    CustomDialog.alert(e);
	    }
	}

    public void doLayout() {
        bookingLabel.setBounds(20,20,40,20);
	bookingInput.setBounds(110,20,90,20);
	identifyButton.setBounds(210,20,70,20);
	passengerLabel.setBounds(20, 60, 80, 20);
	passengerListScroll.setBounds(110, 60, 170 , 60);
	} 

    @Override
    public Dimension getMinimumSize() {
	return new Dimension(320,140);
        }
    
    @Override
    public Dimension getPreferredSize() {
	return new Dimension(320,140);
	}    
    
    
    
    // Variables declaration - do not modify
    private javax.swing.JLabel bookingLabel;
    private javax.swing.JButton identifyButton;
    private javax.swing.JLabel passengerLabel;
    private javax.swing.JList passengerList;
    private javax.swing.JScrollPane passengerListScroll;
    // End of variables declaration
    

    @Override
        public void init()
	{
	}
    
    public String execute(String[] args)
	throws Exception
	{
	Object[] selected = passengerList.getSelectedValues();
	String[] arg = new String[1+selected.length];
	arg[0] = bookingInput.getText();
	// The selected values are the name strings that identifyAction put in the list, so they can be
	// copied into the String array after the booking number; for booking 7 with two names picked,
	// arg becomes {"7", name1, name2}.
	System.arraycopy(selected, 0, arg, 1, selected.length );
	return  action.execute(arg);
	}
    
}

/*
 * Builds a Reserve request from a flight picked in one combo box and passenger names gathered in
 * an editable combo box. Typing a name and pressing Add copies it into the list; execute then
 * sends the selected flight followed by every name in the list.
 */
package reservation.system.panels;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import reservation.Action;
import reservation.CustomDialog;
import reservation.system.functions.Reserve;

public class ReservePanel extends Panels {
	
	/** Creates new form ReservePanel */
	public ReservePanel() 
	{
	// The Reserve action receives the array built in execute.
	action = new Reserve();
	
	selectLabel = new javax.swing.JLabel();
	flightSelect =  new javax.swing.JComboBox<>();
	passengerLabel = new javax.swing.JLabel();
	nameSelect = new javax.swing.JComboBox<>();
	addButton = new javax.swing.JButton();
	
	selectLabel.setText("Select");
	add(selectLabel);
	
	flightSelect.setMaximumSize(new Dimension(100,20));
	
	add(flightSelect);
	
	passengerLabel.setText("Passenger");
	add(passengerLabel);
	
	nameSelect.setEditable(true);
	add(nameSelect);
	
	addButton.setText("Add");
	add(addButton);
	
	addButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    // Adds whatever the editor holds, then clears the editor for the next name; nothing
		    // here rejects empty or repeated names.
		    nameSelect.addItem(nameSelect.getSelectedItem());
		    nameSelect.getEditor().setItem("");
		    }
		});
        }
		 
    @Override
	public void init()
	{
	try
	    {
	    String[] flights = Action.fs.getFlightList();
	    // A null flight list leaves the combo box as it is instead of failing.
	    if(flights !=null)
		{
		for(int i = 0; i < flights.length; i++)
		    {
		    flightSelect.addItem(flights[i]);	    
		    }
		}
	    }
	catch (Exception ex)
	    {
	    CustomDialog.alert(ex);
	    }
	}
	
    @Override
	public void doLayout() 
	{
	selectLabel.setBounds(20, 20, 40, 20);
	flightSelect.setBounds(110,20,140,20);
	passengerLabel.setBounds(20,60,80,20);
	nameSelect.setBounds(110,60,70,20);
	addButton.setBounds(190,60,60,20);
	} 
    
    @Override
	public Dimension getMinimumSize() {
	return new Dimension(300,100);
        }
    
    @Override
	public Dimension getPreferredSize() {
	return new Dimension(300,100);
	}
    
    
    
    // Variables declaration - do not modify
    private javax.swing.JLabel selectLabel;
    private javax.swing.JComboBox flightSelect;
    private javax.swing.JLabel passengerLabel;
    private javax.swing.JComboBox nameSelect;
    private javax.swing.JButton addButton;
    // End of variables declaration
    
    public String execute(String[] args)
	throws Exception
	{
	// All items are sent, not only the selected one: with flight F1 and names n1 and n2 added, arg
	// becomes {F1, n1, n2}.
	int size = nameSelect.getItemCount();
	String[] arg = new String[1 + size];
	arg[0] = (String) flightSelect.getSelectedItem();
	for(int i = 0; i < size; i++)
	    arg[1+i] = (String) nameSelect.getItemAt(i);
	return  action.execute(arg);
	}
    
}

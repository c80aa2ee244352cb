/*
 * Lists the flights known to Action.fs in a table of name, rows and row length, rebuilt each time
 * init runs; execute has nothing to submit and returns an empty string.
 */
package reservation.system.panels;

import java.awt.Dimension;

import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;

import reservation.Action;
import reservation.CustomDialog;
import reservation.system.Flight;

public class FlightsPanel extends Panels {
	
	/** Creates new form FlightsPanel */
	public FlightsPanel() 
	{
	flightTable     = new javax.swing.JTable();
	jScrollPane	    = new JScrollPane();
	
        jScrollPane.setBorder(
            new SoftBevelBorder(BevelBorder.RAISED));
	// Row selection is turned off; nothing in this panel reads a selected row.
	flightTable.setRowSelectionAllowed(false);
	jScrollPane.setViewportView(flightTable);
	add(jScrollPane);
	
	}
    
    @Override
	public void doLayout() 
	{
	jScrollPane.setBounds(20, 20, 500, 120);
	} 
    
    @Override
	public Dimension getMinimumSize() 
	{
	return new Dimension(550,160);
        }
    
    @Override
	public Dimension getPreferredSize()
	{
	return new Dimension(550,160);
	}
    
    // Variables declaration - do not modify
    private javax.swing.JTable flightTable;
    private JScrollPane jScrollPane;
    // End of variables declaration
    
    @Override
	public void init()
	{
	try {
		String[] flights = Action.fs.getFlightList();
		int s = flights.length;
		String[][] data = new String[s][4]; 
		String[] head 	= {"Name", "Rows", "Row length"};
		for(int i = 0; i < s; i++)
		{
		Flight f = Action.fs.selectFlight(flights[i]);
		data[i][0] = f.getFlightName();
		// Rows comes from the dimension's row count and Row length from its column count, so a
		// dimension with row 20 and col 6 shows 20 and 6.
		data[i][1] = Integer.toString(f.getDimension().getRow());
		data[i][2] = Integer.toString(f.getDimension().getCol());
		}
		// A new model replaces the old one, so each init shows the current flights instead of
		// adding to them; a failure shows an alert and leaves the old table.
		flightTable.setModel(new javax.swing.table.DefaultTableModel(data,head));
	} 
	catch (Exception e) 
	{
		CustomDialog.alert(e);
		} 
	}
    
    public String execute(String[] args)
	throws Exception
	{
	return "";
	}
    
}

/*
 * Searches bookings by any mix of flight, person name, booking number and seat, and shows the
 * matches in a table of name, booking number, flight name and seat. searchAction fills a Profile
 * with only the filters that are set, passes it to Action.fs.search and replaces the table model
 * with the results. init loads the flight and booking choices, each led by a blank entry that
 * means no filter, and then runs one search straight away.
 */
package reservation.system.panels;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;

import reservation.Action;
import reservation.CustomDialog;
import reservation.system.Flight;
import reservation.system.Person;
import reservation.system.Pos;
import reservation.system.Profile;
import reservation.system.functions.Functions;

public class SelectPanel extends Panels {
    
    private JComboBox bookingSelect;
    /**
     * Created at its declaration, unlike the other fields, so it already exists when the
     * constructor adds it first.
     */
    private JComboBox flightSelect   = new JComboBox();
    
    private JTextField personNameInput;
    private JTextField colInput;
    private JLabel     flightLabel;
    private JLabel     personNameLabel;
    private JLabel     bookingLabel;
    private JLabel     colLabel;
    private JLabel     rowLabel;
    private JTextField rowInput;
    private JButton    searchButton;
    private JTable     bookingTable;
    private JScrollPane jScrollPane;
    /** Creates new form SelectPanel */
    public SelectPanel() 
	{
	bookingSelect   = new JComboBox();
	personNameInput = new JTextField();
	colInput        = new JTextField();
	flightLabel     = new JLabel();
	personNameLabel = new JLabel();
	bookingLabel    = new JLabel();
	colLabel        = new JLabel();
	rowLabel        = new JLabel();
	rowInput        = new JTextField();
	searchButton    = new JButton();
	jScrollPane	    = new JScrollPane();
	bookingTable    = new JTable();

	add(flightSelect);	
	add(bookingSelect);
	add(personNameInput);
	add(colInput);

	flightLabel.setText("Flight");
	add(flightLabel);
	
	personNameLabel.setText("Person");
	add(personNameLabel);
	
	bookingLabel.setText("Booking");
	add(bookingLabel);
	
	colLabel.setText("Seat col");
	add(colLabel);
	
	rowLabel.setText("row");
	add(rowLabel);

	add(rowInput);
	
	searchButton.setText("Search");
        searchButton.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent evt) {
		    searchAction(evt);
		    }
		});
	
	add(searchButton);
    
        jScrollPane.setBorder(
            new SoftBevelBorder(BevelBorder.RAISED));
	bookingTable.setRowSelectionAllowed(false);
	jScrollPane.setViewportView(bookingTable);
	add(jScrollPane);
	}
    
    private void searchAction(java.awt.event.ActionEvent evt)
	{
	// An error while building the profile or searching leaves list null, so an alert is shown and
	// the table keeps its previous rows.
	Vector list = null;
		try 
		    {
			Profile pr = new Profile();
		    String pn = personNameInput.getText();
		    // A blank name is left out of the profile rather than set to an empty string.
		    if ( (pn!=null) && (! pn.equals("") ) )
			pr.setPersonName(pn);
		    pn = (String) flightSelect.getSelectedItem();
		    if ( (pn!=null) && (! pn.equals("") ) )
			pr.setFlight(Action.fs.selectFlight(pn));
		    // The blank first entry added in init gives null here, which means no booking filter.
		    Integer bkNum = (Integer) bookingSelect.getSelectedItem();
		    if(bkNum != null)
			pr.setBookingNumber(bkNum.intValue());
		    
		    String col = colInput.getText();
		    String row = rowInput.getText();
		    if((col != null)&&(row != null))
			{
			// A seat with only one of the two fields filled is rejected: col "3" with an empty row
			// throws, while both fields empty add no seat filter.
			if((col.equals(""))^(row.equals("")))
			    throw new Exception("Both col and row have to be either null or non null");
			if((!col.equals("")) && (!row.equals("")))
			    {
			    // Accepted ranges are column 1 to 10 and row 1 to 100, as for a flight. For example,
			    // column "11" or row "0" is rejected and both fields are cleared.
			    if(Functions.checkInteger(col,1, Flight.ROW_LENGTH_MAX) && 
				Functions.checkInteger(row, 1, Flight.ROWS_MAX))
				{
				short x,y;
				// Pos takes the row first, so col "4" and row "12" give Pos(12, 4).
				y= (short) Integer.parseInt(col);
				x = (short) Integer.parseInt(row);
				pr.setPos(new Pos(x, y));
				}
			    else
				{
				colInput.setText("");
				rowInput.setText("");
				throw new Exception("Col or Row have incorect value");
				}
			    }
			}
		    list =  Action.fs.search(pr);
		    } 
		catch (Exception e) 
		    {
		    CustomDialog.alert(e);		    
		    }
		if(list != null)
		    {
		    int s = list.size();
		    // The table has one row per match, so an empty result clears it.
		    String[][] data = new String[s][4]; 
		    String[] head 	= {"Name", "Booking number", "flight name", "seat"};
		    for(int i = 0; i < s; i++)
			{
			// Each person is read in its own try, so one failing entry raises an alert and leaves
			// the rest of its row empty while the other rows still fill.
			try
			    {
			    Person p = (Person) list.get(i);
			    data[i][0] = p.getPersonName();
			    data[i][1] = Integer.toString(p.getBookingNumber());
			    data[i][2] = p.getFlight().getFlightName();
			    data[i][3] = p.getPos().toString();
			    } 
			catch (Exception e) 
			    {
			    CustomDialog.alert(e);
			    }
			}
		    bookingTable.setModel(
			new javax.swing.table.DefaultTableModel(data,head));
		    }
	}
    
    @Override
	public void doLayout() 
	{
	flightSelect.setBounds(20,40,90,20);
	bookingSelect.setBounds(210,40,80,20);
	personNameInput.setBounds(130,40,60,20);
	colInput.setBounds(310,40,40,20);
	flightLabel.setBounds(20, 10, 40, 20);
	personNameLabel.setBounds(130,10,40,20);
	bookingLabel.setBounds(210,10,40,20);
	colLabel.setBounds(310, 10, 40, 20);
	rowLabel.setBounds(360, 10, 40, 20);
	rowInput.setBounds(360, 40, 40, 20);
	searchButton.setBounds(420, 40, 70, 20);
	jScrollPane.setBounds(20, 90, 500, 120);
    } 
    
    @Override
	public Dimension getMinimumSize() 
	{
	return new Dimension(550, 220);
        }
    
    @Override
	public Dimension getPreferredSize()
	{
	return new Dimension(550, 220);
        }
    
    @Override
	public void init()
	{
	// The null entries come first, so leaving a combo box on them means no filter for that field.
	bookingSelect.addItem(null);
	flightSelect.addItem(null);
	try
	    {
	    String[] flights = Action.fs.getFlightList();
	    if(flights != null)
		{
		for(int i = 0; i < flights.length; i++)
		    {
		    flightSelect.addItem(flights[i]);	    
		    }
		}
	    Integer[] bookings = Action.fs.getBookingList(); 
	    if(bookings != null)
		{
		for(int i = 0; i < bookings.length; i++)
		    bookingSelect.addItem(bookings[i]);	    
		}
	    }
	catch (Exception ex)
	    {
	    CustomDialog.alert(ex);
	    }
	// Runs a search at once with the current inputs; on first display the text fields are empty
	// and the choices are blank, so the profile carries no filter.
	searchAction(null);
	}
    
    public String execute(String[] args)
	throws Exception
	{	
	return "";
	}
    
}

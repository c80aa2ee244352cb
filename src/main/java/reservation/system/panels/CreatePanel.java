/*
 * Collects a flight name, a row length and a row count in three text fields and passes them
 * unchanged as strings to a Create action; the fields sit at fixed pixel positions.
 */
package reservation.system.panels;

import java.awt.Dimension;

import reservation.system.functions.Create;

public class CreatePanel extends Panels {
	
	/** Creates new form CreatePanel */
	public CreatePanel() 
	{
	action = new Create();
	rowsInput       = new javax.swing.JTextField();
	nameLabel       = new javax.swing.JLabel();
	rowsLabel       = new javax.swing.JLabel();
	rowLengthInput  = new javax.swing.JTextField();
	nameInput       = new javax.swing.JTextField();
	rowLengthLabel  = new javax.swing.JLabel();

	nameLabel.setText("Name");
	add(nameLabel);
	
	add(nameInput);
	
	rowLengthLabel.setText("Row Length");
	add(rowLengthLabel);
	
	add(rowLengthInput);
	
	rowsLabel.setText("Rows");
	add(rowsLabel);
	
	add(rowsInput);
	
	}

    /**
     * Labels sit at x 20 and inputs at x 170, one pair every 30 pixels down.
     */
    @Override
    public void doLayout() {
	nameLabel.setBounds(20, 10, 100, 20);
	nameInput.setBounds(170, 10, 100, 20);
	rowLengthLabel.setBounds(20, 40, 100, 20);
	rowLengthInput.setBounds(170, 40, 100, 20);
	rowsLabel.setBounds(20, 70, 100, 20);
	rowsInput.setBounds(170, 70, 100, 20);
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
    private javax.swing.JTextField rowsInput;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JLabel rowsLabel;
    private javax.swing.JTextField rowLengthInput;
    private javax.swing.JTextField nameInput;
    private javax.swing.JLabel rowLengthLabel;
    // End of variables declaration
    
    public String execute(String[] args)
	throws Exception
	{
	// The argument order is name, rows, row length, which differs from the on-screen order of
	// name, row length, rows; swapping the two fields here would swap a flight's dimensions. This
	// panel does no parsing, so the text is passed exactly as typed.
	String[] arg = {nameInput.getText(),
			rowsInput.getText(),
			rowLengthInput.getText()};
	return  action.execute(arg);
	}
    
    @Override
        public void init()
	{
	}
    
    
}

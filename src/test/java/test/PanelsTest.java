/*
 * Builds each dialog panel without a window, reaches its components by their index among the
 * panel's children, fills them, clicks buttons or calls execute, then checks the shared
 * FlightSystem. The indexes and casts depend on the order in which each panel adds its components,
 * so changing that order breaks these tests. viewPlace also checks that the table or list inside a
 * scroll pane sits at the top left after a second layout.
 */
package test;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

import junit.framework.TestCase;

import reservation.system.FlightSystem;
import reservation.system.Person;
import reservation.system.Pos;
import reservation.system.Profile;
import reservation.system.panels.CancelPanel;
import reservation.system.panels.CreatePanel;
import reservation.system.panels.FlightsPanel;
import reservation.system.panels.Panels;
import reservation.system.panels.ReservePanel;
import reservation.system.panels.SelectPanel;

/**
 * The dialogs' panels, built without a window and filled as a person would, through the
 * components in the order each panel adds them.
 */
public class PanelsTest extends TestCase {

	/**
	 * Flights created here through fs are the ones the panels' init methods read.
	 */
	static FlightSystem fs = FlightSystem.getInstance();

	static TableModel table(JScrollPane scroll) {
		return ((JTable) scroll.getViewport().getView()).getModel();
	}

	/**
	 * Lays the panel out twice, as its dialog does; the second time the scroll pane is still valid
	 * and is not laid out again. Gives where the view then lies in its scroll pane.
	 */
	static Point viewPlace(Panels panel, JScrollPane scroll) {
		panel.setSize(panel.getPreferredSize());
		panel.doLayout();
		// With no window to validate them, the scroll pane and its viewport are laid out by hand.
		scroll.doLayout();
		scroll.getViewport().doLayout();
		panel.doLayout();
		// A location of (0,0) means the view was not shifted inside its viewport.
		return scroll.getViewport().getView().getLocation();
	}

	public void testCreatePanel() throws Exception {
		CreatePanel panel = new CreatePanel();
		((JTextField) panel.getComponent(1)).setText("PcA");
		((JTextField) panel.getComponent(3)).setText("6");
		((JTextField) panel.getComponent(5)).setText("30");
		// The field filled with "30" comes after the one filled with "6", yet the dimension equals
		// Pos(30, 6), as the console's "create CrA 30 6" gives, so the panel's two number fields
		// run in the opposite order to the console's arguments.
		panel.execute(null);
		assertEquals(new Pos((short) 30, (short) 6), fs.selectFlight("PcA").getDimension());
	}

	public void testReservePanel() throws Exception {
		fs.create("PrA", (short) 2, (short) 2);
		fs.create("PrB", (short) 2, (short) 2);
		ReservePanel panel = new ReservePanel();
		// init reads the flights from the system, so both flights must exist before it runs.
		panel.init();
		((JComboBox) panel.getComponent(1)).setSelectedItem("PrB");
		JComboBox name = (JComboBox) panel.getComponent(3);
		// Each name set in the editable combo is added by the button at index 4, and execute then
		// reserves them all as one booking.
		for (String typed : new String[] { "Ann", "Bob" }) {
			name.setSelectedItem(typed);
			((JButton) panel.getComponent(4)).doClick();
		}
		panel.execute(null);
		assertEquals(2, fs.list("PrB").size());
		// Only the flight chosen in the combo receives the booking.
		assertTrue(fs.list("PrA").isEmpty());
	}

	public void testFlightsPanel() throws Exception {
		fs.create("FpA", (short) 30, (short) 6);
		fs.create("FpB", (short) 2, (short) 10);
		FlightsPanel panel = new FlightsPanel();
		panel.init();
		TableModel model = table((JScrollPane) panel.getComponent(0));
		// Table rows follow getFlightList's order, so FpB's row index is taken from that array;
		// cell values are Strings.
		int row = Arrays.asList(fs.getFlightList()).indexOf("FpB");
		assertEquals(fs.getFlightList().length, model.getRowCount());
		assertEquals("FpB", model.getValueAt(row, 0));
		assertEquals("2", model.getValueAt(row, 1));
		assertEquals("10", model.getValueAt(row, 2));
		assertEquals(new Point(), viewPlace(panel, (JScrollPane) panel.getComponent(0)));
	}

	public void testCancelPanelCancelsTheSelectedPersons() throws Exception {
		fs.create("CpA", (short) 2, (short) 2);
		int booking = fs.reserve("CpA", Set.of("Ann", "Bob"));
		CancelPanel panel = new CancelPanel();
		panel.init();
		JTextField field = (JTextField) panel.getComponent(1);
		// Entering the empty booking field with the mouse must leave it empty.
		MouseEvent enter = new MouseEvent(field, MouseEvent.MOUSE_ENTERED, 0, 0, 0, 0, 0, false);
		field.dispatchEvent(enter);
		assertEquals("", field.getText());
		field.setText("" + booking);
		// After the number is typed, a second enter and the button at index 2 load the booking's
		// two persons into the list.
		field.dispatchEvent(enter);
		((JButton) panel.getComponent(2)).doClick();
		JList list = (JList) ((JScrollPane) panel.getComponent(4)).getViewport().getView();
		assertEquals(2, list.getModel().getSize());
		assertEquals(new Point(), viewPlace(panel, (JScrollPane) panel.getComponent(4)));
		// Only the selected person is cancelled, so Ann stays on the flight.
		list.setSelectedValue("Bob", false);
		panel.execute(null);
		assertEquals("Ann", ((Person) fs.list("CpA").get(0)).getPersonName());
		assertEquals(1, fs.list("CpA").size());
	}

	public void testSelectPanelFindsASeatPastRowTen() throws Exception {
		fs.create("SpA", (short) 30, (short) 6);
		// Eleven bookings of six persons fill rows 1 to 11 of the six-seat rows, so Zoe's booking
		// lands in row 12, seat 1.
		for (int i = 0; i < 11; i++)
			fs.reserve("SpA", Set.of("Aa", "Bb", "Cc", "Dd", "Ee", "Ff"));
		fs.reserve("SpA", Set.of("Zoe"));
		SelectPanel panel = new SelectPanel();
		panel.init();
		((JComboBox) panel.getComponent(0)).setSelectedItem("SpA");
		((JTextField) panel.getComponent(3)).setText("1");
		((JTextField) panel.getComponent(9)).setText("12");
		((JButton) panel.getComponent(10)).doClick();
		// The search set up above matches only Zoe, and column 3 shows her seat as (12,1), a row
		// number with two digits.
		TableModel model = table((JScrollPane) panel.getComponent(11));
		assertEquals(1, model.getRowCount());
		assertEquals("Zoe", model.getValueAt(0, 0));
		assertEquals("(12,1)", model.getValueAt(0, 3));
		assertEquals(new Point(), viewPlace(panel, (JScrollPane) panel.getComponent(11)));
	}

	public void testProfilesAreEqualByTheirMasksAndFields() throws Exception {
		Profile zoe = new Profile(), again = new Profile(), ann = new Profile();
		zoe.setPersonName("Zoe");
		again.setPersonName("Zoe");
		ann.setPersonName("Ann");
		// Two profiles with the same person name and otherwise default fields are equal, while a
		// different name or a blank profile makes them differ.
		assertTrue(zoe.equals(again));
		assertFalse(zoe.equals(ann));
		assertFalse(zoe.equals(new Profile()));
	}
}

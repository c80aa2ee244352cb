package reservation.system.functions;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.util.Vector;

import reservation.Action;
import reservation.system.Flight;
import reservation.system.FlightSystem;
import reservation.system.Person;

/**
 * <p>
 * *
 * </p>
 * <p>
 * Reload a stored FlightSystem into the static unique FlightSystem in Action fs
 * </p>
 * 
 * @see reservation.Action#fs
 * @see Functions#_check
 * 
 */

public class Reload extends Functions {
	private File datafile;

	/**
	 * * Reload's check
	 * 
	 * @precondition arg provide must be correct
	 * @throws Exception
	 *             if the file does not exist or can not be read
	 */
	void _check(String[] arg) throws Exception {

		ArgumentIsValid(arg, 1, 1);

		File f = new File(arg[0]);
		// Existence and readability are checked here, so execute fails only on reading or content
		// errors.
		if (!f.exists() || !f.canRead()) {
			throw new Exception("file " + f.getPath()
					+ " does not exist or can not be read");
		}
		datafile = f;
	}

	public static String usage() {

		String result = " Usage command Reload: " + "reload <fileName>\n\r";
		result += " - The <fileName> is the path to the file to be reloaded "
				+ "\n\r";
		result += " The file extention is .out .\n";

		return result;

	}

	public String execute() throws Exception {

		String message = "FlightSystem reloaded";
		// Both streams are closed on every way out, errors included.
		try (FileInputStream in = new FileInputStream(arg[0]);
				ObjectInputStream ois = new ObjectInputStream(in)) {
			// Only classes under the reservation and java packages may be deserialized; "!*" rejects
			// every other class. The filter must be set before readObject.
			ois.setObjectInputFilter(ObjectInputFilter.Config
					.createFilter("reservation.**;java.**;!*"));
			Object obj = ois.readObject();
			if (obj instanceof FlightSystem) {
				FlightSystem fsTmp = (FlightSystem) obj;
				String[] allName = fsTmp.getFlightList();
				// error counts down once per flight accepted. With 3 flights and 2 created, 1 remains
				// and persons are not reloaded.
				int error = allName.length;
				for (int i = 0; i < allName.length; ++i) {
					Flight fTmp = fsTmp.selectFlight(allName[i]);
				
					// Flights are added to the current system rather than replacing it.
					boolean successfullyCreated = Action.fs.create(fTmp);
					error -= successfullyCreated ? 1 : 0;
				}

				if (error != 0)
					throw new Exception("Flight list partialy reloaded: " + error
							+ "flight skiped");
				Integer[] allBookingPerson = fsTmp.getBookingList();
				for (int i = 0; i < allBookingPerson.length; ++i) {
					Vector<Person> v = fsTmp.identify(allBookingPerson[i]);
					// error grows by the persons read and drops by each reserve result. It returns to
					// zero only when those results add up to the number of persons.
					error += v.size();
					for (int j = 0; j < v.size(); ++j) {
						Person p = v.get(j);

						error -= Action.fs.reserve(p);
					}
				}

				if (error != 0)
					throw new Exception("Person list partialy reloaded: " + error
							+ "person skiped");
			} else
				throw new Exception("file " + arg[0] + " holds no flight system");
		}

		return message;

	}

}

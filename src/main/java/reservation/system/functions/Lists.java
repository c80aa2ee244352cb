package reservation.system.functions;

import java.util.Vector;

import reservation.system.Person;

/**
 * <p>*</p>
 * <p> Call the list method of the static unique FlightSystem in Action fs </p>
 * @see reservation.Action#fs
 * @see Functions#_check
 * 
 */

public class Lists extends Functions {

	/**
	 * *
	 * @postcondition call the list fonction from Action's static FlightSystem
	 * @return a String resume of the seats reserved on the flight
	 * @throw Exception if the flight can't be find
	 */

	public String execute() throws Exception {
		String result = "Flight list :\r\n";
		// arg[0] is the flight name.
		Vector<Person> seats = fs.list(arg[0]);

		if(seats.isEmpty())
			return "The List is empty.\r\n";
		for (int i = 0; i < seats.size(); i++) {

			Person p = seats.get(i);
			// Each person is validated again before printing. One invalid entry aborts the whole
			// listing with its exception.
			p._check();
			result += p;

		}

		return result;

	}

	/**
	 * * 
	 * @see Functions#_check
	 */
	void _check(String[] arg) throws Exception {

		try {
			CheckFlightListNotEmpty();
			CheckBookingListNotEmpty();
			// Exactly one argument, the flight name, and at least one flight and one booking must
			// exist.
			ArgumentIsValid(arg, 1, 1);
		} catch (Exception e) {
			throw new Exception(e.getMessage() + "\r\n" + usage());
		}

	}
	public static String usage() {

		String result =  " Usage command list: "
				+ "list <flightName>\n\r";
		result +=  " - The <flightName> can contain all the characters except " +
				"\n\r";
		result +=  " the syntax character.\n";

		return result;

	}
}

package reservation.system.functions;

import java.util.Vector;

import reservation.system.Person;

/**
 * <p>*</p>
 * <p> Call the Identify method of the static unique FlightSystem in Action fs </p>
 * @see reservation.Action#fs
 * @see Functions#_check
 */

public class Identify extends Functions {

	/**
	 * *
	 * @precondition at least a person has to have been reserved
	 * @postcondition call the identify fonction from Action's static FlightSystem
	 * @return string of the persons booked under the booking number
	 */

	public String execute() throws Exception {
		// arg[0] was range-checked in _check, so parseInt succeeds.
		Vector<Person> result = fs.identify(Integer.parseInt(arg[0]));
		if(result.isEmpty())
			return "The List is empty.\r\n";
		// The heading uses the flight of the first person returned.
		String flightName = result.get(0).getFlight().getFlightName();
		String s = "Flight: Identify " + arg[0] + " (flght "+flightName + " )"
				+ "\r\n";
		for (int i = 0; i < result.size(); ++i) {

			s += result.get(i);

		}
		return s;

	}

	void _check(String[] arg) throws Exception {
		try {
			CheckFlightListNotEmpty();
			CheckBookingListNotEmpty();
			// Exactly one argument, between 1 and the highest booking number issued.
			ArgumentIsValid(arg, 1, 1);
			if (!checkInteger(arg[0], 1,
					fs.getBookingNumberMax()))
				throw new Exception(
						"The argument booking number has to be an integer");

		} catch (Exception e) {
			throw new Exception(e.getMessage() + "\r\n" + usage());

		}
	}
	public static String usage() {
		String result = " Usage command identify: "
				+ "identify <bookingNumber>\n\r";
		result += " - The <bookingNumber> is a number and cannot be "
				+ "inferior to 0.\n";
		return result;
	}
}

package reservation.system.functions;

import java.util.HashSet;
import java.util.Set;

/**
 * <p>*</p>
 * <p> Call the cancel method of the static unique FlightSystem in Action fs </p>
 * @see reservation.Action#fs
 * @see Functions#_check
 *
 */

public class Cancel extends Functions {

	/**
	 *
	 * Cancel's call
	 * @postcondition call the cancel fonction from Action's static FlightSystem, could also
	 * call the Version with the names of the persons to cancel
	 * @return a string confirming the cancellation
	 * @throw Exception if a name is duplicated or if the cancellation fails
	 *
	 */

	public String execute() throws Exception {
		boolean result = false;
		// arg[0] is the booking number. Any further arguments name the persons to cancel; with
		// none, the whole booking is cancelled.
		if (arg.length > 1) {
			Set<String> names = new HashSet<String>();
			for (int i = 1; i < arg.length; ++i)
				names.add(arg[i]);
			// "cancel 5 Anna Anna" gives a set of 1 against 2 names and is refused.
			if(names.size()!=arg.length-1)
				throw  new Exception("no duplicate name are allowed in reserve comande");
			// parseInt cannot fail here because _check already matched arg[0] with checkInteger.
			result = fs.cancel(Integer.parseInt(arg[0]),names);
		}else
			result = fs.cancel(Integer.parseInt(arg[0]));

		if (result) {
			return "Flight canceled \r\n"
					+ "We are Sorry, if our compagny does not fully satified you " +
					"and we hope to see you soon.\r\n";
		} else
			throw new Exception("The person are not succesfully canceled");

	}

	/**
	 * _check()
	 * <p>
	 * * Check if there is at list one Flight , one Booking and a Booking in argument
	 * </p>
	 * @see Functions#_check
	 * @throw Exception if no flight or no booking or wrong argument
	 */
	void _check(String[] arg) throws Exception {
		try {
			CheckFlightListNotEmpty();
			CheckBookingListNotEmpty();
			// Between 1 and 100 arguments: the booking number plus up to 99 names.
			ArgumentIsValid(arg, 1, NUMBER_ARGUMENT_MAX);

			// Numbers above the highest booking number issued so far are refused before execute
			// runs.
			if (!checkInteger(arg[0], 1, fs.getBookingNumberMax()))
				throw new Exception(
						"The argument booking number has to be an integer");

		} catch (Exception e) {
			throw new Exception(e.getMessage() + "\r\n" + usage());

		}
	}

	public static String usage() {
		String result = " Usage command cancel: "
				+ "cancel <bookingNumber> [personName1] [personName2] [...]\n\r";
		result += " - The <bookingNumber> is a number and cannot be " +
				"inferior to 0. \r\n";
		result += " - The arguments <personNameX> which follow correspond to " +
				"the name of the \n\r";
		result += "  different persons that you want to register on the " +
				"flight.\r\n";
		result += "\t The first letter of each passenger must be in "
				+ " uppercase and \n\r";
		result += " all the other in lowercase.\n\r ";
		result += "\t The number of name cannot be superior to the free place " +
				"of the plane.\n";
		return result;
	}
}

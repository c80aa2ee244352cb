package reservation.system.functions;

import java.util.HashSet;
import java.util.Set;

/**
 * <p>
 * Call the reserve method of the static unique FlightSystem in Action
 * fs
 * </p>
 * @see reservation.Action#fs
 * @see Functions#_check
 *
 */

public class Reserve extends Functions {
	/**
	 * *
	 * postcondition Call the reserve fonction from Action's static FlightSystem,
	 * A set is created in order to check if there are no duplicate name
	 * @return a string of the set bookingNumber ex: Your booking number is 229
	 * @throw Exception if a name is duplicated or if the reservation fails.
	 * @see Functions#_check
	 */

	public String execute() throws Exception {
		// arg[0] is the flight. The names from index 1 go into a set to detect repeats.
		Set<String> names = new HashSet<String>();
		for (int i = 1; i < arg.length; ++i)
			names.add(arg[i]);
		// "reserve AF12 Anna Bob Anna" gives a set of 2 against 3 names and is refused.
		if(names.size()!=arg.length-1)
			throw  new Exception("no duplicate name are allowed in reserve comande");
		int bookingNumber = fs.reserve(arg[0], names);
		// reserve returns -1 when the reservation fails.
		if (bookingNumber != -1) {
			return "Your booking number is " + bookingNumber + ".\r\n"
					+ "\tPlease, don't forget this booking number.\r\n"
					+ " It could be usefull to cancel your reservation.\r\n";
		} else {
			throw new Exception("The person are not succesfully reserved");
		}
	}

	void _check(String[] arg) throws Exception {
		try {
			CheckFlightListNotEmpty();
			// Between 2 and 100 arguments: the flight name plus 1 to 99 passenger names.
			ArgumentIsValid(arg, 2, NUMBER_ARGUMENT_MAX);
		} catch (Exception e) {
			throw new Exception(e.getMessage() + "\r\n" + usage());
		}

	}
	public static String usage() {
		String result =  " Usage command reserve: "
				+ "reserve <flightName> <personName1> [personName2] [...]\n\r";
		result += " - The <flightName> can contain all the characters except " +
				"the syntax character.\r\n";
		result += " - The arguments <personNameX> which follow correspond to " +
				"the name of the \n\r";
		result += " different persons that you want to register on the " +
				"flight.\r\n";
		result += "\t The first letter of each passenger must be in  uppercase" +
				" and all \n\r";
		result += "\t the other in lowercase.\n\r";
		result += "\t The number of name cannot be superior to the free place " +
				"of the plane.\n";
		return result;

	}

}

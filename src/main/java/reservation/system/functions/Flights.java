package reservation.system.functions;

/**
 * <p>*</p>
 * <p>
 * Call the flights method of the static unique FlightSystem in Action fs
 * </p>
 * @see reservation.Action#fs
 * @see Functions#_check
 *
 */

public class Flights extends Functions {

	/**
	 * *
	 * @postcondition call the flights fonction from Action's static FlightSystem
	 * @return a string with all the flights available
	 */

	public String execute() throws Exception {
		String result = "Flight list :\r\n";
		String[] flightsList = fs.getFlightList();
		if(flightsList.length==0)
			return "The flights' list is empty.\r\n";
		for (int i = 0; i < flightsList.length; i++) {
			// Flight names are joined on one line, each followed by a space.
			result += flightsList[i] + " ";
		}
		return result;

	}
	/**
	 * *
	 * @see Functions#_check
	 */
	void _check(String[] args) throws Exception {
		try {
			// At least one flight must exist, and the command takes no argument.
			CheckFlightListNotEmpty();
			ArgumentIsValid(args, 0, 0);
		} catch (Exception e) {
			throw new Exception(e.getMessage() + "\r\n" + usage());
		}
	}
	public static String usage() {
		String result = " Usage command flights: " + "flights";
		result += " This command have to contain no argument.\n\r";
		result += "You must create at least one flight before to use this command.";

		return result;
	}
}

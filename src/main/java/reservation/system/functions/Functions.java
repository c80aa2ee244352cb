package reservation.system.functions;

import reservation.Action;

/**
 * 
 * <p>*</p>
 * <p>
 * * Abstract Class that implement Action. If there are syntax error
 * in arguments, rules are showed to the user.
 * </p>
 * <p> In order to avoid checking again and again some arguments that are need, we provide
 * differents checking function that persons who want to design need to observe. This approach
 * permit us to simplify the work by having well defined functions defines in this class.</p>
 * 
 * @see Action
 * 
 */
public abstract class Functions implements Action {
	/**
	 * Holds a copy of the arguments from the last execute(String[]) call. Each subclass's
	 * execute() reads it.
	 */
	protected String[] arg;

	/**
	 * *
	 * 
	 * @precondition arg correspond to the argument that was sent by the
	 *               terminal
	 * @return String with the result of the user command
	 * @throws Exception if the command fails
	 */
	abstract public String execute() throws Exception;

	/**
	 * 
	 * * Concatenate all the usage of derived class
	 * 
	 * @return A string with all the usage of action,
	 * 
	 */
	static public String usage() {
		return Create.usage() + "\r\n" + Reserve.usage() + "\r\n"
				+ Cancel.usage() + "\r\n" + Identify.usage() + "\r\n"
				+ Lists.usage() + "\r\n" + Store.usage() + "\r\n"
				+ Reload.usage() + "\r\n" + Flights.usage() + "\r\n"
				+ Store_alternatif.usage() + "\r\n";
	}

	/*
	 * Check if there are no argument missing, to much or null and call the method
	 * implemented by derived class to check the arguments is available 
	 * @see reservation.Action#execute(java.lang.String[]) 
	 * @see Create#_check
	 */
	abstract void _check(String[] arg) throws Exception;

	public String execute(String[] arg) throws Exception {
		// A copy is stored, so later changes to the caller's array cannot reach execute().
		// execute() runs only if _check did not throw.
		this.arg = (String[]) arg.clone();
		_check(arg);
		return execute();
	}

	/*
	 * Test that value string is an string correspondig to number between min
	 * and max ( bundary included)
	 * @return True if it's an integer between min and max(boundary included).
	 * False otherwise.
	 */
	public static boolean checkInteger(String value, int min, int max) {
		// a positive integer, leading zeros allowed
		if (value.matches("^0*[1-9][0-9]*")) {

			return Integer.parseInt(value) >= min
					&& Integer.parseInt(value) <= max;
		}
		return false;
	}

	/*
	 * Check if argument are present and have correct value.
	 * @param arg The argument we want to compare with min and max
	 * @param min The minimum number of argument that <code>arg</code> can
	 * contain
	 * @param max The maximum number of argument that <code>arg</code> can
	 * contain
	 * @throws IllegalArgumentException illegal argument happen if one of the
	 * following is encounter: 
	 * <li> arg is null or an element of arg is null
	 * <li> arg length is lower than min or greater than max
	 */
	public static void ArgumentIsValid(String[] arg, int min, int max)

	throws Exception {

		boolean wrongNumberOfArgument = false;
		// Null elements are reported before the count, so a null inside an array of the right
		// length still fails.
		if (arg != null) {
			for (int i = 0; i < arg.length; i++)
				if (arg[i] == null)
					throw new IllegalArgumentException(
							"The command can not have null parameter\r\n");

			if (arg.length < min || arg.length > max)
				wrongNumberOfArgument = true;
		} else
			wrongNumberOfArgument = true;

		if (wrongNumberOfArgument) {

			throw new IllegalArgumentException(
					"The number of argument for this method is not correct\r\n");
		}
	}

	/**
	 * *
	 * 
	 * @postcondition Check if their is at least one flight in FlightSystem
	 * @throw Exception if it's not the case
	 */

	static void CheckFlightListNotEmpty() throws Exception {
		// fs is the single static FlightSystem shared by every command.
		if (fs.getFlightList().length <= 0)
			throw new Exception("Please create a flight first");
	}

	/**
	 * *
	 * 
	 * @postcondition Check if their is at least one Person in FlightSystem
	 * @throw Exception if it's not the case
	 */

	static void CheckBookingListNotEmpty() throws Exception {
		if (fs.getBookingList().length <= 0) {
			throw new Exception("Please reserve for a person first;");
		}
	}

}

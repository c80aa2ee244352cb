package reservation.system.functions;

import reservation.system.Flight;

/**
 * * 
 * * <p>
 * Call the create method of the static unique FlightSystem in Action fs
 * </p>
 * 
 * @see reservation.Action#fs
 * @see Functions#_check
 * 
 */

public class Create extends Functions {

	/**
	 * *
	 * 
	 * @postcondition call the create fonction from Action's static
	 *                FlightSystem
	 * 
	 * @return a string "flight created" if the flight could be created.
	 * 
	 * @throw Exception if the flight can't be created
	 */

	public String execute() throws Exception {
		// The casts to short lose nothing because _check limits rows to 1..100 and row length to
		// 1..10.
		boolean result = fs.create(arg[0], (short) Integer.parseInt(arg[1]),
				(short) Integer.parseInt(arg[2]));
		if (result)
			return "Flight created \r\n";
		else
			throw new Exception("The flight is not succesfully created");

	}

	/**
	 * 
	 * * _check()
	 * <p>
	 * * Check if there is not more or less argument and if the argument
	 * <rows>
	 * and <rowLength> are integer between the boundary value
	 * </p>
	 * 
	 * @see Functions#_check
	 */
	void _check(String[] args) throws Exception {
		try {
			// Exactly three arguments: flight name, number of rows, seats per row. "create AF12 30
			// 6" gives 30 rows of 6 seats.
			ArgumentIsValid(args, 3, 3);
			if (!checkInteger(args[1], 1, Flight.ROWS_MAX))
				throw new Exception(
						"The argument : rows has to be a number");
			if (!checkInteger(args[2], 1, Flight.ROW_LENGTH_MAX))
				throw new Exception(
						"The argument : rows length has to be a number");
		} catch (Exception e) {
			throw new Exception(e.getMessage() + "\r\n" + usage());

		}
	}

	/**
	 * 
	 * * usage.
	 * 
	 * @return Return a string that indicate the rules to observe for using the
	 *         create method.
	 */
	static public String usage() {
		String result = " Usage command create: create <flightName> <rows> <rowLength>"
				+ "\n\r";
		result += " - The <flightName> can contain all the characters except the"
				+ " special \r\n";
		result += " character. \r\n";
		result += " - The argument <rows> is a number that belongs"

		+ " to [1 100].\r\n";
		result += " - The argument <rowLength> is a number that belongs to [1"
				+ " 10].\n";
		return result;

	}

}

package reservation.system.functions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

/**
 * <p>*</p>
 * <p> Store the static unique FlightSystem in Action fs into a file </p>
 * @see reservation.Action#fs
 * @see Functions#_check
 *
 */
public class Store extends Functions{
	private File datafile;
	/**
	 *
	 * Store's check
	 * @precondition datafile must not exist and arg provide must be correct
	 * @postcondition create the datafile
	 * @throws Exception if there are no flight, if the file already exists or
	 * can not be created
	 */
	void _check(String[] arg) throws Exception {

		CheckFlightListNotEmpty();
		ArgumentIsValid(arg, 1, 1);

		File f = new File(arg[0]);
		// The file is created during the check, so an existing file is never overwritten and the
		// file already exists when execute runs.
		if (!f.exists()) {
			if (f.createNewFile()) {
				this.datafile = f;
			} else
				throw new Exception("Cannot create the file: " + f.getPath());
		} else {
			throw new Exception("file " + f.getPath() + " already exist");
		}
	}
	public static String usage() {

		String result =  " Usage command Store: " + "store <fileName>\n\r";
		result +=  " - The <fileName> is the path to the file to be store " + "\n\r";
		result +=  " The file extention is .out .\n";

		return result;

	}

	public String execute() throws Exception {

		ObjectOutputStream oos = new ObjectOutputStream(
				new FileOutputStream(datafile));

		// The whole static FlightSystem is written as one object, which Reload reads back with
		// readObject.
		oos.writeObject(fs);
		oos.close();
		return "Flight stored";
	}

}

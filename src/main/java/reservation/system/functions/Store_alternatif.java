package reservation.system.functions;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Vector;

import reservation.Action;
import reservation.system.Flight;
import reservation.system.Person;
import reservation.system.Pos;

/**
 * Writes the current flights and bookings to a file as "create" and "reserve" command lines.
 * _check must succeed before execute, because only _check sets datafile.
 */
public class Store_alternatif extends Functions {

    /**
     * Creates a new instance of Store_alternatif
     */
    public Store_alternatif() {
    }
    
    private File datafile;

    void _check(String[] args) throws Exception {
	//Make sure that the flight list is not empty
	//Otherwise, we won't have anything to save
	CheckFlightListNotEmpty();
	
	// Exactly one argument is accepted: the path of the file to write.
	ArgumentIsValid(args,1,1);
	
	File f = new File(args[0]);
	// An existing file is never overwritten. The file is created empty here, so execute only has
	// to open it.
	if (f.exists())
	    {
	    throw new Exception("file " + f.getPath() + " already exist");
	    }
	if (!f.createNewFile())
	    {
	    throw new Exception("Cannot create the file: " + f.getPath());
	    }
	datafile = f;
	}

    public static String usage()
	{
	String usage = " Usage command Save: save <fileName>\n\r";
	usage += " - The <fileName> is the path to the file to be save \n\r";
	usage += " The file extention is .rcm .\n";
	return usage;
	}

    public String execute() throws Exception {

        String[] flightList = Action.fs.getFlightList(); //on récupere la liste des vols
        Integer[] bookingList = Action.fs.getBookingList();//on regupère la liste des réservations 
        Vector passengers;
        Person p;
        String personName;
        String name;

        // FileWriter truncates datafile, which _check has just created empty.
        PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(datafile)));
        try {
            for (int a = 0; a < flightList.length; a++) {
                Flight f = Action.fs.selectFlight(flightList[a]); //pour chaque vol on regarde les infos
                name = f.getFlightName();  //le nom, le nombre de ligne et de colones
                Pos dim = f.getDimension();
                short x = dim.getRow();
                short y = dim.getCol();

                // One line per flight, in the order name, rows, columns. For example, a flight "AF1"
                // with 10 rows and 6 columns becomes "create AF1 10 6".
                pw.println("create " + name + " " + x + " " + y);
            } //pour chaque flight on créé les lignes du document


            for (int z = 0; z < bookingList.length; z++)//on regarde les resevations, on va chercher les informations
            {
                passengers = Action.fs.identify(bookingList[z]);
                // personName starts with a space so the names are separated from the flight name. For
                // example, Ann and Bob on AF1 give "reserve AF1 Ann Bob ".
                personName = " ";
                Flight flight = null;
                p = null;

                for (int y = 0; y < passengers.size(); y++) {
                    p = (Person) passengers.get(y);
                    personName = personName + p.getPersonName() + " ";
                    // The flight is taken from the last passenger, so every passenger of one booking
                    // is expected to be on the same flight.
                    flight = p.getFlight();
                } // pour chaque réservation on remplis le documents de ligne redonnant les informations trouvées.
                pw.println("reserve " + flight.getFlightName() + personName);

            } //pour chaque reservation on remplis le document
        } finally {
            // Closing flushes the buffered writer, even after an error. Without it the saved lines
            // may never reach the file.
            pw.close();
        }

        return "File saved";
    }
}

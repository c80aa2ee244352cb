/*
 * Drives the console interpreter with scripted input, then checks both the captured text and the
 * state left in the singleton FlightSystem. run swaps standard output and error for one buffer,
 * feeds the lines to a Command at NORMAL mode and restores the streams in a finally block, so a
 * failing run cannot leave later tests printing into the buffer. A test learns a reservation's
 * number by reading the system's highest booking number straight after the reserve.
 */
package test;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import junit.framework.TestCase;

import reservation.Command;
import reservation.Mode;
import reservation.system.FlightSystem;
import reservation.system.Person;
import reservation.system.Pos;

/**
 * The console's commands, typed into reservation.Command as a user would. Every test uses flight
 * names of its own, since they all share the one FlightSystem.
 */
public class CommandTest extends TestCase {

	/**
	 * Same instance the console works on, so whatever run creates can be read back here, and it
	 * stays there for later tests.
	 */
	static FlightSystem fs = FlightSystem.getInstance();

	/**
	 * Runs the lines at normal verbosity and returns what was printed, errors included.
	 */
	static String run(String lines) {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Output and error share one stream, so messages from both appear in the order they were
		// printed.
		PrintStream capture = new PrintStream(buffer, true);
		System.setOut(capture);
		System.setErr(capture);
		try {
			new Command(new BufferedReader(new StringReader(lines)), Mode.NORMAL).process();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return buffer.toString();
	}

	/**
	 * Comparing sets of names keeps the checks independent of the order in which the system
	 * returns persons.
	 */
	static Set<String> names(Vector persons) throws Exception {
		Set<String> names = new HashSet<String>();
		for (int i = 0; i < persons.size(); i++)
			names.add(((Person) persons.get(i)).getPersonName());
		return names;
	}

	public void testCreate() throws Exception {
		// The upper-case CREATE shows that command words are matched regardless of case, and each
		// dimension equals the Pos built from the two numbers in the order typed.
		String out = run("create CrA 30 6\nCREATE CrB 2 10\n");
		assertEquals(new Pos((short) 30, (short) 6), fs.selectFlight("CrA").getDimension());
		assertEquals(new Pos((short) 2, (short) 10), fs.selectFlight("CrB").getDimension());
		assertTrue(out, out.contains("Flight created"));
	}

	public void testReserveSeatsRowByRow() throws Exception {
		// Four persons in a 2-by-3 flight fill the three seats of row 1, then the first seat of
		// row 2.
		String out = run("create ReA 2 3\nreserve ReA Ann Bob Cid Dan\n");
		int booking = fs.getBookingNumberMax();
		assertTrue(out, out.contains("Your booking number is " + booking + "."));
		Set<String> seats = new HashSet<String>();
		Vector persons = fs.identify(booking);
		for (int i = 0; i < persons.size(); i++)
			seats.add(((Person) persons.get(i)).getPos().toString());
		assertEquals(Set.of("(1,1)", "(1,2)", "(1,3)", "(2,1)"), seats);
	}

	public void testList() {
		String out = run("create LiA 2 2\ncreate LiB 1 1\nreserve LiA Ann Bob\nreserve LiB Cid\nlist LiA\n");
		// Both lines end in the same (2,2), the flight's 2-by-2 size rather than either person's
		// seat.
		assertTrue(out, out.contains("Ann has booked on LiA (2,2)"));
		assertTrue(out, out.contains("Bob has booked on LiA (2,2)"));
		assertFalse(out, out.contains("Cid has booked"));
	}

	public void testIdentify() {
		run("create IdA 2 2\nreserve IdA Ann Bob\n");
		int booking = fs.getBookingNumberMax();
		// A second booking on the same flight makes identify pick persons by booking number, not
		// by flight.
		String out = run("reserve IdA Cid\nidentify " + booking + "\n");
		assertTrue(out, out.contains("Ann has booked on IdA"));
		assertTrue(out, out.contains("Bob has booked on IdA"));
		assertFalse(out, out.contains("Cid has booked"));
	}

	public void testCancelNamedPersonsThenWholeBooking() throws Exception {
		run("create CaA 2 2\nreserve CaA Ann Bob Cid\n");
		int first = fs.getBookingNumberMax();
		// Naming Bob removes only him from the first booking, and Dan's later booking is
		// untouched; the bare cancel below then drops the rest of that booking.
		run("reserve CaA Dan\ncancel " + first + " Bob\n");
		assertEquals(Set.of("Ann", "Cid", "Dan"), names(fs.list("CaA")));
		run("cancel " + first + "\n");
		assertEquals(Set.of("Dan"), names(fs.list("CaA")));
	}

	public void testFlights() {
		String out = run("create FlA 1 1\ncreate FlB 1 1\nflights\n");
		// The two flights are expected next to each other, each followed by a space.
		assertTrue(out, out.contains("FlA FlB "));
	}

	/**
	 * A refused reservation still uses up its number, so there are fewer bookings than numbers.
	 */
	public void testSaveWritesCommandLines() throws Exception {
		File file = File.createTempFile("save", ".rcm");
		// createTempFile only supplies a fresh name; deleting the file leaves save to create it.
		file.delete();
		run("create SaA 3 2\nreserve SaA bad\nreserve SaA Ann Bob\nsave " + file + "\n");
		String saved = new String(Files.readAllBytes(file.toPath()));
		file.delete();
		assertTrue(saved, saved.contains("create SaA 3 2"));
		// Either order of the two persons is accepted.
		assertTrue(saved, saved.contains("reserve SaA Ann Bob ") || saved.contains("reserve SaA Bob Ann "));
	}

	public void testErrorsLeaveTheLoopGoingUntilExit() throws Exception {
		// bogus is unknown and exit with an argument is refused, but the loop goes on to create
		// ErA; the bare exit then ends processing before ErB.
		String out = run("bogus\nexit now\ncreate ErA 3 2\nexit\ncreate ErB 1 1\n");
		assertTrue(out, out.contains("This command doesn't exist."));
		assertTrue(out, out.contains(" Usage command Save:"));
		assertTrue(out, out.contains("The number of argument for this method is not correct"));
		assertNotNull(fs.selectFlight("ErA"));
		assertNull(fs.selectFlight("ErB"));
		// Each command given the wrong number of arguments prints its own usage line.
		String usage = run("create ErC 3\nlist\nflights now\n");
		assertTrue(usage, usage.contains(" Usage command create:"));
		assertTrue(usage, usage.contains(" Usage command list: list <flightName>"));
		assertTrue(usage, usage.contains(" Usage command flights: flights"));
	}

	/**
	 * Reload adds to the running system, so the file is stored by the console in a JVM of its own.
	 */
	public void testStoreThenReload() throws Exception {
		File file = File.createTempFile("store", ".out");
		file.delete();
		// The child runs the console's main class on the same classpath with no argument, so it
		// reads its standard input at the default verbosity.
		Process child = new ProcessBuilder(
				new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), "FlightSystemCommand").start();
		child.getOutputStream().write(("create StA 2 2\nreserve StA Ann Bob\nstore " + file + "\nexit\n").getBytes());
		// Closing the child's input ends its script, and reading all its output before waitFor
		// keeps a full pipe from blocking it.
		child.getOutputStream().close();
		child.getInputStream().readAllBytes();
		assertEquals(0, child.waitFor());

		// Loading the same file a second time must report the flight as already inserted.
		String out = run("reload " + file + "\nlist StA\nreload " + file + "\n");
		file.delete();
		assertTrue(out, out.contains("Ann has booked on StA (2,2)"));
		assertTrue(out, out.contains("Bob has booked on StA (2,2)"));
		assertTrue(out, out.contains("has already been inserted"));

		File other = File.createTempFile("other", ".out");
		// A serialized empty Vector is a readable object stream, yet reload must not report
		// success for it.
		try (ObjectOutputStream written = new ObjectOutputStream(new FileOutputStream(other))) {
			written.writeObject(new Vector());
		}
		out = run("reload " + other + "\n");
		other.delete();
		assertFalse(out, out.contains("FlightSystem reloaded"));
	}
}

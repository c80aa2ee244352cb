package reservation.system;

import java.io.Serializable;
import java.util.Objects;

/**
 * Represent a reserved seat. For represent a person Object, we want to store
 * person Name, flight, position and a number of booking. Person is serializable for
 * file using and cloneable.
 * 
 * @see FlightSystem
 * @see Profile
 */

public class Person implements Cloneable, Serializable {
	/**
	 * All four fields stay null in the empty constructor, which Profile relies on. _check rejects
	 * a Person whose fields are still null.
	 */
	private Flight flight = null;

	private String personName = null;

	private Integer bookingNumber = null;

	private Pos pos = null;

	/**
	 * Empty person, every field is null
	 */
	Person() {
	}

	/**
	 * Person's constructor
	 * 
	 * @param personName
	 *            name of the person
	 * @param flight
	 *            flight of the reservation
	 * @param number
	 *            booking number
	 * @param pos
	 *            reserved seat, a copy is stored
	 * @throws Exception
	 *             see _check()
	 */
	Person(String personName, Flight flight, int number, Pos pos)

			throws Exception {
		this.personName = personName;
		this.flight = flight;
		// The number is boxed so that null can mean "not set". getBookingNumber reports that as 0.
		this.bookingNumber = new Integer(number);
		try {
			// The stored seat is a new Pos, so later changes to the caller's Pos do not move this
			// reservation.
			this.pos = (Pos) pos.clone();
		} catch (CloneNotSupportedException e) {
			System.err.println(e);
		}

		// Validation runs only after every field is assigned, because the seat range depends on
		// the flight's dimension.
		_check();
	}

	/**
	 * * setPersonName()
	 * 
	 * @param personName
	 *            name of the person
	 * @throws Exception
	 *             see _check()
	 */
	void setPersonName(String personName) throws Exception {
		this.personName = personName;
		_check();
	}

	/**
	 * * setFlight()
	 * 
	 * @param flight
	 *            flight of the reservation, a copy is stored
	 * @throws Exception
	 *             see _check()
	 */
	void setFlight(Flight flight) throws Exception {
		this.flight = (Flight) flight.clone();
		_check();
	}

	/**
	 * * setBookingNumber()
	 * 
	 * @param number
	 *            booking number
	 * @throws Exception
	 *             see _check()
	 */
	void setBookingNumber(int number) throws Exception {
		this.bookingNumber = new Integer(number);
		_check();
	}

	/**
	 * * setPos()
	 * 
	 * @param pos
	 *            reserved seat, a copy is stored
	 * @throws Exception
	 *             see _check()
	 */
	void setPos(Pos pos) throws Exception {
		this.pos = (Pos) pos.clone();
		_check();
	}

	public final String getPersonName() throws Exception {
		return personName;
	}

	/**
	 * * getFlight()
	 * 
	 * @return a copy of the Flight or null
	 * @throws Exception
	 */
	public final Flight getFlight() throws Exception {
		if (flight == null)
			return null;
		else
			return (Flight) flight.clone();
	}

	/**
	 * * getBookingNumber()
	 * 
	 * @return the booking number or 0 if none is set
	 * @throws Exception
	 */
	public final int getBookingNumber() throws Exception {
		// 0 works as the "unset" value because _check only accepts booking numbers from 1 upward.
		if (bookingNumber == null)
			return 0;
		else
			return bookingNumber.intValue();
	}

	/**
	 * * getPos()
	 * 
	 * @return a copy of the Pos or null
	 * @throws Exception
	 */
	public final Pos getPos() throws Exception {
		if (pos == null)
			return null;
		else
			return (Pos) pos.clone();
	}

	/**
	 * * toString()
	 * 
	 * @return String
	 */

	public String toString() {
		return personName + " has booked on " + flight + " the seat " + pos
				+ " under the booking number : " + bookingNumber + "\r\n";
	}

	/**
	 * Compared with a Profile, masked fields of the profile always match.
	 * Compared with a Person, all the fields have to match.
	 */
	public boolean equals(Object o) {
		// Profile is tested before Person because a Profile is also a Person and would otherwise
		// take the all-fields branch.
		if (o != null && o instanceof Profile) {
			boolean personNameOk = false;
			boolean bookingNumberOk = false;
			boolean flightOk = false;
			boolean posOk = false;

			Profile profile = (Profile) o;
			// If a getter or a field access throws, the flags not yet set stay false, so the
			// profile does not match.
			try {

				personNameOk = profile.personNameIsMask()
						|| this.personName.equals(profile.getPersonName());
				// The right side is an int, so the Integer is unboxed and compared by value (for
				// example 229 == 229), not by reference.
				bookingNumberOk = profile.bookingNumberIsMask()
						|| (this.bookingNumber == profile.getBookingNumber());
				flightOk = profile.flightIsMask()
						|| this.flight.equals(profile.getFlight());
				posOk = profile.posIsMask() || this.pos.equals(profile.getPos());

			} catch (Exception e) {
				System.err.println(e);
			}
			return personNameOk && bookingNumberOk && flightOk && posOk;
		} else if (o != null && o instanceof Person) {
			Person person = (Person) o;

			// Between two persons every field must be equal, seat and flight included.
			return this.flight.equals(person.flight)
					&& Objects.equals(this.personName, person.personName)
					&& Objects.equals(this.bookingNumber, person.bookingNumber)
					&& this.pos.equals(person.pos);
		} else
			return false;

	}

	/**
	 * * _check()
	 * 
	 * Checks that no field is null, that the booking number and the seat are
	 * in range and that the name starts with an upper case letter followed by
	 * lower case letters only.
	 * 
	 * @throws Exception
	 *             if a value is out of range or the name is illegal
	 * @throws NullPointerException
	 *             if a field is null
	 */
	public void _check() throws Exception, NullPointerException {
		if (flight == null || pos == null || personName == null
				|| bookingNumber == null)
			throw new NullPointerException("The person " + this
					+ " has a null value.");

		// Seats are 1-based and bounded by the flight. With a 30 x 6 dimension, rows 1..30 and
		// columns 1..6 are accepted.
		if (bookingNumber.intValue() < 1
				|| bookingNumber.intValue() > Integer.MAX_VALUE

				|| pos.getRow() < 1 || pos.getRow() > flight.getDimension().getRow()

				|| pos.getCol() < 1
				|| pos.getCol() > flight.getDimension().getCol())
			throw new Exception("The person " + this + " has an out of range value.");
		// "Anna" passes. "anna", "AnnA", "Anne-Marie" and "Anna2" are refused.
		if (!(personName.matches("^[A-Z][a-z]*") && !personName.equals("")))
			throw new Exception(
					"The name : " + personName + " has illegal character(s)\r\n"
							+ "Remember that the first letter of a name has to" +
							" be in upper case and the rest in lower case "
							+ "and that no number or special characters are allowed");
	}

	/**
	 * * clone()
	 * 
	 * @return Object a copy of the person, or null if the copy fails
	 * @throws CloneNotSupportedException
	 */
	protected Object clone() throws CloneNotSupportedException {
		Person person = null;
		try {
			// The copy goes through the constructor, so it is validated again. If validation
			// fails, clone returns null instead of throwing.
			person = new Person(this.personName, this.flight,
					this.bookingNumber.intValue(), (Pos) this.pos.clone());
		} catch (Exception e) {
			System.err.println(e);
		}
		return person;

	}

}

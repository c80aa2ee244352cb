package reservation.system;

/**
 * <p>
 * * Represent a profile of a search to flight class
 * </p>
 * 
 * Profile could be viewed as a more abstract class of person but this one
 * is limited
 * @see FlightSystem
 * @see Person
 */

public class Profile extends Person {
	/**
	 * Every field starts masked, so a fresh Profile matches any Person. Each setter unmasks
	 * exactly one field.
	 */
	private boolean personNameMask = true;
	private boolean flightMask = true;
	private boolean bookingNumberMask = true;
	private boolean posMask = true;

	/**
	 * * setPersonName()
	 * 
	 * @param personName
	 *            unmasks the person name with this value
	 * @throws Exception
	 *             ,NullPointerException
	 */
	public void setPersonName(String personName) throws Exception,
			NullPointerException {
		// Null is refused here because an unmasked null field would make the profile unusable for
		// matching.
		if (personName == null)
			throw new NullPointerException(
					"Try to set a mask  with a null value on person Name");
		// Person's setter calls _check, which dispatches to Profile._check. The mask is still set
		// at that point, so the new field is checked by the second call below.
		super.setPersonName(personName);
		personNameMask = false;
		_check();
	}

	/**
	 * * setFlight()
	 * 
	 * @param flight
	 *            unmasks the flight with this value
	 * @throws Exception
	 *             ,NullPointerException
	 */
	public void setFlight(Flight flight) throws Exception, NullPointerException {
		if (flight == null)
			throw new NullPointerException(
					"Try to set a mask  with a null value on Flight");
		super.setFlight(flight);
		flightMask = false;
		_check();
	}

	/**
	 * * setBookingNumber()
	 * 
	 * @param bookingNumber
	 *            unmasks the booking number with this value
	 * @throws Exception
	 *             if the value is 0
	 */
	public void setBookingNumber(int bookingNumber) throws Exception {
		// 0 is refused because getBookingNumber returns 0 for "not set", and _check treats 0 on an
		// unmasked field as missing.
		if (bookingNumber == 0)
			throw new Exception(
					"Try to set a mask with the value 0 for booking number");
		super.setBookingNumber(bookingNumber);
		bookingNumberMask = false;
		_check();
	}

	/**
	 * * setPos()
	 * 
	 * @param pos
	 *            unmasks the pos with this value
	 * @throws Exception
	 *             ,NullPointerException
	 */
	public void setPos(Pos pos) throws Exception, NullPointerException {
		if (pos == null)
			throw new NullPointerException(
					"Try to set a mask  with a null value on Pos");
		super.setPos(pos);
		posMask = false;
		_check();
	}

	/**
	 * * personNameIsMask()
	 * 
	 * @return true if profile's personName is masked false else
	 */

	public boolean personNameIsMask() {
		return personNameMask;
	}

	/**
	 * * flightIsMask()
	 * 
	 * @return true if profile's flight is masked false else
	 */
	public boolean flightIsMask() {
		return flightMask;
	}

	/**
	 * * bookingNumberIsMask()
	 * 
	 * @return true if profile's bookingNumber is masked false else
	 */

	public boolean bookingNumberIsMask() {
		return bookingNumberMask;
	}

	/**
	 * * posIsMask()
	 * 
	 * @return true if profile's pos is masked false else
	 */
	public boolean posIsMask() {
		return posMask;
	}

	/**
	 * _check()
	 * 
	 * @throws Exception
	 *             if one field is not masked and have a null value
	 */
	public void _check() throws Exception {
		String suffix = "is not masked and have null value";

		// Only unmasked fields must hold a value. The name format and the seat ranges of
		// Person._check are not applied to profiles.
		if (!personNameMask && getPersonName() == null) {
			throw new Exception("Person name" + suffix);
		} else if (!flightMask && getFlight() == null) {
			throw new Exception("Flight name" + suffix);
		} else if (!bookingNumberMask && getBookingNumber() == 0) {
			throw new Exception("Booking number" + suffix);
		} else if (!posMask && getPos() == null) {
			throw new Exception("Dimension" + suffix);
		}
	}

	/**
	 * <p>
	 * * equals()
	 * </p>
	 * <p>
	 * * delegates to the equals of person with this profile, which matches
	 * each field if it is equal or masked in the profile
	 * </p>
	 * <li>
	 * <p>
	 * * For personName: if the personName fields of person and
	 * profile are equals or profile's personName is masked
	 * </p>
	 * <li>
	 * <p>
	 * * For flight: if the flight of person and profile are equals or if
	 * profile's flight is masked
	 * </p>
	 * <li>
	 * <p>
	 * * For bookingNumber: if the bookingNumber fields of person and
	 * profile are equals or if profile's bookingNumber is masked
	 * </p>
	 * <li>
	 * <p>
	 * * For pos: if pos fields of person and profile are equals or if
	 * profile's pos is masked
	 * </p>
	 * 
	 * @param o
	 *            must be a profile or a person.
	 * @return true if the condition above is ok. false else.
	 * @see Person
	 */

	public boolean equals(Object o) {
		// Matching is delegated to Person.equals with this profile as the argument, so masked
		// fields match anything. Another Profile takes the second branch.
		if (o != null && o instanceof Person && !(o instanceof Profile)) {
			return ((Person) o).equals(this);
		} else if (o != null && o instanceof Profile) {
			Profile p = (Profile) o;

			return personNameMask == p.personNameMask
					&& flightMask == p.flightMask
					&& bookingNumberMask == p.bookingNumberMask
					&& posMask == p.posMask

					&& super.equals(p);
		}
		return false;
	}

	/**
	 * <p>
	 * * toString()
	 * </p>
	 * 
	 * @return the personName, flight, pos and bookingNumber of the profile.
	 *         Masked fields are replaced by masked
	 */
	public String toString() {
		// Masked fields print as " masked ". If a getter throws, the text built so far is
		// returned.
		String s = "Profile : \r\n";
		try {
			s += "personName " + (personNameMask ? " masked " : getPersonName());
			s += "flight " + (flightMask ? " masked " : getFlight().toString());
			s += "pos " + (posMask ? " masked " : getPos().toString());
			s += "bookingNumber "
					+ (bookingNumberMask ? " masked " : getBookingNumber() + "")
					+ "\r\n";
		} catch (Exception e) {
			System.err.println(e);
		}
		return s;
	}
}

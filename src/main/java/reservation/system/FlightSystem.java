/*
 * Single shared store of flights and bookings. Flights live in a FlightList and passengers in a
 * PersonList, both owned by the instance returned by getInstance, and each public instance method
 * is synchronized on it. Passenger queries are Profile objects handed to PersonList.select, which
 * keeps each Person whose equals matches the profile, while flight lookups return new copies from
 * FlightList.select. The set-based reserve assigns seats by scanning the flight's grid row by row
 * and tags all passengers of one request with the next booking number from a counter.
 */
package reservation.system;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;
import java.util.Vector;

public final class FlightSystem implements Serializable
{
	private static final FlightSystem fs=new FlightSystem();
  /**
   * Last booking number handed out; it starts at 0, so the first reserve returns 1.
   */
  private int bookingNumber=0;
  private FlightList flightList=new FlightList(this);
  private PersonList personList=new PersonList(this);

  public static final FlightSystem getInstance()
  {
      return fs;
  }
  /**
   * Duplicate names are rejected before construction; the Flight constructor then checks the grid
   * size and name characters.
   */
  public final synchronized boolean create(String FlightName,short i,short j)throws Exception
  {
      final Flight b= flightList.select(FlightName);
  	if(b!=null)
  	{
      throw new Exception("The flight name "+FlightName+" has already been inserted in the flight list.");
		}
  	final Flight f=new Flight(FlightName,new Pos(i,j));
      return flightList.add(f);
  }

  public final synchronized boolean create(Flight f)throws Exception
	{
    return create(f.getFlightName(),f.getDimension().getRow(),f.getDimension().getCol());
  }

  /**
   * Returns the new booking number, or -1 if any add fails. The counter advances before the name
   * check, so a request rejected for a duplicate name still uses up a number.
   */
  public final synchronized int reserve(String FlightName,Set c)throws Exception
  {
  	final Flight f= flightList.select(FlightName);
  	if(f==null)
		{
      throw new Exception("The flight "+FlightName+" has not been yet created.");
		}
  	if(c==null)
		{
  		throw new Exception("the set of person is null");
		}
    // One Profile is reused as the query; it carries the new booking number and each name in turn.
    final Profile buffer=new Profile();
		bookingNumber++;
		buffer.setBookingNumber(bookingNumber);
  	for(Iterator it=c.iterator();it.hasNext();)
		{
  		final String Name=(String)it.next();
  		buffer.setPersonName(Name);
  		if( personList.contains(buffer))
			{
				throw new Exception("The list contain duplicate Name");
			}
		}
    // Seats are handed out in the Set's iteration order, so that order decides which passenger
    // gets which seat.
    final Pos p[] = getFreePlace(f,(short)c.size());
    int i=0;
  	boolean retour=true;
    for(Iterator it=c.iterator();it.hasNext();)
    {
      final String n=(String)it.next();
      final Person p2=new Person(n,f,bookingNumber,p[i++]);
      retour&=personList.add(p2);
    }
    if(retour)
    {
      return bookingNumber;
    }
    return -1;
  }

  /**
   * Adds a person built elsewhere, advancing the counter without writing it into the person;
   * returns 1 if added, 0 otherwise.
   */
  public final synchronized int reserve(Person p)throws Exception
  {
      this.bookingNumber++;
      return (personList.add(p))?1:0;
  }
  /**
   * All names are checked before anything is removed, so one unknown name cancels nothing. Only
   * the first match for each name is removed, and an empty set deletes nothing and returns false.
   */
  public final synchronized boolean cancel(int BookingNumber,Set c)throws Exception
	{
    Iterator it=c.iterator();
  	final Profile buffer=new Profile();
		buffer.setBookingNumber(BookingNumber);
  	final Collection todelete=new LinkedList();
  	while(it.hasNext())
		{
  	  buffer.setPersonName((String)it.next());
  		if (!personList.contains(buffer))
			{
  	  		throw new Exception("One or more name on your person's list are invalid.");
  	  }
  	  todelete.add(personList.select(buffer).get(0));
		}
  	return personList.removeAll(todelete);
  }
  /**
   * Removes every passenger on the booking; an unknown number yields an empty collection, which
   * removeAll answers with false.
   */
  public final synchronized boolean cancel(int BookingNumber)throws Exception
	{
    return personList.removeAll(identify(BookingNumber));
  }
  /**
   * The profile carries only the booking number.
   */
  public final synchronized Vector identify(int BookingNumber)throws Exception
	{
    final Profile buffer=new Profile();
    buffer.setBookingNumber(BookingNumber);
    return new Vector(personList.select(buffer));
  }
  /**
   * Throws for an unknown flight; otherwise returns the passengers matching a profile that holds
   * only this flight.
   */
  public final synchronized Vector list(String FlightName)throws Exception
	{
  	final Flight f= flightList.select(FlightName);
  	if(f==null)
		{
  		throw new Exception("The flight "+FlightName+" doesn't exist");
		}
    final Profile buffer=new Profile();
    buffer.setFlight(f);
    return new Vector(personList.select(buffer));
  }
  /**
   * Command prints this at high and debug verbosity to show the whole system.
   */
  public final synchronized String toString()
  {
      return flightList.toString()+personList.toString();
  }
  public final synchronized Vector search(Profile name)throws Exception
  {
      return new Vector( personList.select(name) );
  }
  public final synchronized Flight selectFlight(String name)throws Exception
  {
      return flightList.select(name);
  }
  public final synchronized int getBookingNumberMax()
  {
    return bookingNumber;
  }
  public final synchronized String[] getFlightList()throws Exception
  {
      return flightList.getFlightList();
  }
  public final synchronized Integer[] getBookingList()throws Exception
  {
      return personList.getBookingList();
  }

  private FlightSystem()
  {
  }

  /**
   * Scans rows then columns from 1 and takes each seat for which no passenger matches a profile
   * holding this flight and position, stopping once enough are found. Example: 3 columns, only
   * seat (1,1) taken, two needed: returns (1,2) and (1,3). Throws if the grid runs out first.
   */
  private Pos[] getFreePlace(Flight f,short number)throws Exception
	{
  	final Pos[] retour=new Pos[number];
  	short index=0;
  	short Missing=number;
    final Pos dim=f.getDimension();

    for(short i=1;i<=dim.getRow() && Missing>0;i++)
    {
		for(short j=1;j<=dim.getCol() && Missing>0;j++)
      {
      	final Pos a=new Pos(i,j);
      	final Profile buffer=new Profile();
      	buffer.setFlight(f);
      	buffer.setPos(a);
        if(!personList.contains(buffer))
        {
          retour[index++]=a;
          Missing--;
        }
      }
    }
    if(retour.length==number && Missing==0)
    {
        return retour;
    }
    throw new Exception("The place are not sucsesfully atribuated");
  }

  /**
   * Passenger list with a back reference to its owning system; select builds a new list with the
   * same owner.
   */
  private static class PersonList extends LinkedList implements Serializable
	{
    private final FlightSystem system;

    private PersonList(FlightSystem system)
		{
        this.system=system;
    }

    /**
     * Each match is checked with _check, and a failure propagates to the caller.
     */
    public PersonList select(Profile p) throws Exception
    {
        final PersonList retour = new PersonList(system);
        for(Iterator it=iterator();it.hasNext();)
        {
            final Person n = (Person)it.next();
            if(n.equals(p))
            {
                n._check();
                if(!retour.add(n))
                    throw new Exception(n+" is not succesfully inserted in "+retour);
            }
        }
        return retour;
    }

    public String toString()
    {
        final Iterator it=iterator();
        String bufferS="Person List: \r\n";
        while(it.hasNext())
        {
            final Person b=((Person)it.next());
            bufferS+="\t"+b.toString()+"\r\n";
        }
        return bufferS;
    }

    /**
     * Only real Person objects are accepted; Profile query objects, null and other types give
     * false.
     */
    public boolean add(Object o)
    {
        boolean retour=false;
        if (o !=null   && o instanceof Person && !(o instanceof Profile))
        {
            try
            {
                ((Person)o)._check();
            }
            catch(Exception e)
            {
                System.err.println(e);
            }
            retour=true;
        }

        if(retour != false)
        {
            retour = super.add(o);
        }
        return retour;
    }

    /**
     * An empty collection leaves the list untouched and returns false, which the cancel methods
     * pass on as nothing cancelled.
     */
    public boolean removeAll(Collection c)
    {
        return !c.isEmpty()?super.removeAll(c):false;
    }
    public boolean remove(Object o)
    {
        boolean retour=false;
        if ( o != null && o instanceof Person)
        {
            try
            {
                ((Person)o)._check();
            }
        	catch(Exception e)
    		{
    		    System.err.println(e);
            }
            retour=true;
        }
        if(retour != false)
          retour = super.remove(o);
        return retour;
    }
    /**
     * Distinct booking numbers of the owner's list, in no fixed order since they pass through a
     * HashSet.
     */
    public Integer[] getBookingList()throws Exception
    {
        final Iterator it=system.personList.iterator();
        final Set buffer=new HashSet();
        while(it.hasNext())
        {
            final Person b=((Person)it.next());
            b._check();
            buffer.add(new Integer(b.getBookingNumber()));
        }
        return (Integer[])(buffer.toArray(new Integer[0]));
    }
  }
  /**
   * List of stored flights; lookups hand out copies rather than the stored objects.
   */
  private static class FlightList extends LinkedList implements Serializable
	{
    private final FlightSystem system;

    private FlightList(FlightSystem system)
		{
        this.system=system;
    }

    /**
     * A null name or no match returns null; a match is checked and returned as the new Flight
     * built by clone, not the stored object.
     */
    public Flight select(String flightName)throws Exception,CloneNotSupportedException
    {
        for(Iterator it=iterator();it.hasNext() && flightName!=null;)
        {
            Flight f=(Flight)it.next();
            if(flightName.equals(f.getFlightName()))
            {
                f._check();
                return (Flight)f.clone();
            }
        }
        return null;
    }

    public String toString()
    {
        Iterator it=iterator();
        String bufferS="Flight List: \r\n";
        while(it.hasNext())
        {
            Flight b=((Flight)it.next());
            bufferS+="\t"+b.toString()+"\r\n";
        }
        return bufferS;
    }
    public boolean add(Object o)
    {
        boolean retour=false;
        if (o != null  && o instanceof Flight)
        {
            try
            {
                ((Flight)o)._check();
            }
            catch(Exception e)
            {
                System.err.println(e);
            }
            retour=true;
        }
        if(retour != false)
          retour = super.add(o);
        return retour;
    }
    /**
     * Names come in insertion order; system.flightList is this same list, so the array size
     * matches the number of flights iterated.
     */
    public String[] getFlightList()throws Exception
    {
        final Iterator it=iterator();
        String bufferS[]=new String[system.flightList.size()];
        int i=0;
        while(it.hasNext())
        {
            final Flight b=((Flight)it.next());
            b._check();
            bufferS[i++]=b.getFlightName();
        }
        return bufferS;
    }
  }
}

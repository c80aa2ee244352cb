/*
 * A named flight with a seat grid size, checked whenever it is built or cloned; equality compares
 * both name and grid.
 */
package reservation.system;

import java.io.Serializable;

public class Flight implements Cloneable  ,Serializable
{
  public final static int ROWS_MAX=100;
  public final static int ROW_LENGTH_MAX=10;
  private String flightName;
  private Pos dimension;

  public Flight(String name,Pos dim)throws Exception
	{
    this.flightName=name;
    this.dimension=(Pos)dim.clone();
    // Rejects null parts, grids outside 1..100 rows or 1..10 columns, and names with anything
    // other than ASCII letters and digits.
    _check();
  }

  public String getFlightName()
	{
    return flightName;
  }

  public Pos getDimension()
	{
    return dimension;
  }

  public String toString()
	{
    return flightName+" "+dimension;
  }

  public boolean equals(Object o)
	{
  	boolean retour=false;
    if (o != null && o instanceof Flight)
		{
			Flight f=(Flight)o;
			retour=(flightName.equals(f.flightName)&&dimension.equals(f.dimension));
		}
    return retour;
  }

  /**
   * Rebuilds through the constructor so the copy is checked again; on any failure the error is
   * printed and null is returned.
   */
  protected Object clone() throws CloneNotSupportedException
  {
      try
      {
          _check();
          return new Flight(flightName,dimension);
      }
      catch(Exception e)
      {
          System.err.println(e);
      }
    return null;
  }
  /**
   * Example: name A12 with 5 rows and 6 seats passes; 0 rows, 11 columns or a name such as A-12
   * throws.
   */
  public void _check() throws Exception,NullPointerException
	{
    if(flightName==null || dimension==null)
    {
      throw new NullPointerException("The flight "+this+" has an null value.");
    }
  	else if( !(dimension.getRow()>=1 && dimension.getRow()<=ROWS_MAX &&  dimension.getCol()>=1 && dimension.getCol()<=ROW_LENGTH_MAX))
		{
			throw new NullPointerException	("The flight "+this+" has an out of range value.");
		}
  	else if (!flightName.matches("[A-Za-z0-9]+"))
		{
		  throw new Exception("The flight name : "+flightName+" has illegal character");
		}
  }
}

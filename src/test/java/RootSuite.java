/*
 * JUnit 3 suite gathering the flight-system suite and the argument-check suite.
 */
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

import test.FlightSystemTest;
import test.checkArgumentsTest;

public class RootSuite extends TestCase
{
	public RootSuite (String name) { super (name); }
  public static Test suite ()
  {
      TestSuite suite = new TestSuite ("RootSuite");
      suite.addTest (FlightSystemTest.suite());
      suite.addTest (checkArgumentsTest.suite());
      return suite;
  }
  public static void main (String[] args)
  {
      // Running main calls three flight-system tests directly, outside any JUnit runner.
      FlightSystemTest.testCreate();
      FlightSystemTest.testReserve();
      FlightSystemTest.testCancel();
	}
}

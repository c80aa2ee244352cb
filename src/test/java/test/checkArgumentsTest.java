/*
 * Checks that Functions.ArgumentIsValid, given an argument array and two integer bounds, throws
 * when the argument count does not fit the bounds or the bounds are reversed. Each case passes
 * only if the call throws.
 */
package test;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

import reservation.system.functions.Functions;

public class checkArgumentsTest extends TestCase {
	
	public checkArgumentsTest(String name) {
		super(name);
	}
	
	public void testArgumentisValid(){
		System.out.println("testArgumentIsValid");
		String test="Error";
		try{
			// Two arguments against bounds of 0 and 0 must be refused.
			Functions.ArgumentIsValid(new String[]{"Adam","Caroline"}, 0, 0);
			assertTrue("Illegal number of argument",false);
		}
		catch (Exception e2) {
			System.out.println(test+" OK :"+e2.getMessage());
		}
		try{
			Functions.ArgumentIsValid(new String[]{null}, 0, 0);
			assertTrue("Illegal number of argument and argument null",false);
		}
		catch (Exception e2) {
			System.out.println(test+" OK :"+e2.getMessage());
		}
		try{
			// Bounds of 2 and 0 are reversed, so the call must throw whatever the array holds.
			Functions.ArgumentIsValid(new String[]{"Adam","Caroline"}, 2, 0);
			assertTrue("The max must be superior to the min.",false);
		}
		catch (Exception e2) {
			System.out.println(test+" OK :"+e2.getMessage());
		}
	
	}
	
	public static Test suite() { return new TestSuite(checkArgumentsTest.class); }
}

/*
 * Runs JUnit 3 tests against the singleton FlightSystem and the command classes Create, Reserve,
 * Cancel, Identify and Lists, mostly checking that bad input raises an exception. Every test uses
 * one static FlightSystem, so flights and bookings made in testCreate and testReserve carry over
 * to later tests, and suite() fixes that order. The helpers createException, reserveException and
 * cancelException record a list length before a call that should fail and assert the length
 * afterwards, so a rejected call must leave the system unchanged. functionsException calls a
 * command's execute with raw string arguments and fails if it returns normally.
 */
package test;

import java.util.HashSet;
import java.util.Set;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

import reservation.system.Flight;
import reservation.system.FlightSystem;
import reservation.system.Pos;
import reservation.system.functions.Cancel;
import reservation.system.functions.Create;
import reservation.system.functions.Functions;
import reservation.system.functions.Identify;
import reservation.system.functions.Lists;
import reservation.system.functions.Reserve;

public class FlightSystemTest extends TestCase {

	/**
	 * Obtained once when the class loads; suite() builds a separate instance per test name, but
	 * all of them share this object and its accumulated state.
	 */
	static FlightSystem fs= FlightSystem.getInstance();

	public FlightSystemTest(String name) {
		super(name);
	}

	/**
	 * convert an String array to Set.
	 */
	public static Set ArrayToSet(String[] array){
		// Duplicates collapse, and a null element is kept, so {null} gives a one-element set
		// holding null rather than an empty set.
		Set aSet=new HashSet();
		for(int i=0;i<array.length;i++){
			aSet.add(array[i]);
		}
		return aSet;
	}


	public static void functionsException(String test, Functions fonction , String[] arg ){
		System.out.println("\r\n Test :"+test);
		boolean error=false;
		try{
			fonction.execute(arg);
			// Reached only if execute returned without throwing; any Exception skips this and
			// leaves error false.
			error=true;
		}catch(Exception e){
			System.out.println("\r\nError received :"+e.getMessage());
		}
		// Kept outside the try; even inside it, JUnit's assertion failure is an Error, not an
		// Exception, so the catch would not absorb it.
		if(error)
			assertTrue("Exception not catch :"+test,false);
	}

	public static  void createException(String test,String name, int Row,int RowLength){
		int NbAvantEchec=0;
		System.out.println("\r\n Test :"+test);
		try {
			// Snapshot of the flight count, compared after the failing create to prove nothing was
			// added.
			NbAvantEchec = fs.getFlightList().length;
		} catch (Exception e1) {
			assertTrue(e1.getMessage(),false);
		} 

		try{
			// The int arguments are narrowed to short; every value these tests pass, from -1 to
			// 101, fits without wrapping.
			fs.create(name,(short)Row,(short)RowLength);
			assertTrue("Exception not catch :"+test,false);
		}
		catch (Exception e) {
			System.out.println("\r\nError received :"+e.getMessage());
		}
		try {
			assertEquals(fs.getFlightList().length,NbAvantEchec);
			System.out.println("OK ( state of flightSystem unchanged :"+fs.getFlightList().length+" flights counted )");  
		}catch(Exception e){ assertTrue(e.getMessage(),false);}
	}
	
	
	/**
	 * test the Create Method.
	 */
	public static void testCreate(){
		System.out.println("test Create()");
		Create function=new Create();
		
		
		// Creates flights "a" to "d", each with 8 rows of 2; testReserve books on "a" and "b", and
		// testGetFlightList expects these four names at indexes 0 to 3.
		System.out.print("commun case : \t");
		try {
			fs.create("a",(short)8,(short)2);
			fs.create("b",(short)8,(short)2);
			fs.create("c",(short)8,(short)2);
			fs.create("d",(short)8,(short)2);
		} catch (Exception e) {
			assertTrue(e.getMessage(),false);
		}
		System.out.println("OK");
		System.out.println(fs);

		System.out.print("normal case for overloaded create : \t");
		try {
			// Exercises the overload that takes a ready-made Flight; selectFlight must return an
			// object equal to it.
			Flight f=new Flight("e",new Pos((short)1,(short)1));
			fs.create(f);
			assertEquals(fs.selectFlight("e"),f);
		} catch (Exception e) {
			assertTrue(e.getMessage(),false);
		}
		System.out.println("OK");
		System.out.println(fs);

		// "e" was just created, so a second create with that name must be refused.
		createException("Duplicate element.","e",2,1);

		createException("Rows : Null.","f",0,1);
		createException("RowLength : Null.","f",1,0);

		createException("Rows : negative value.","f",-1,1);
		createException("RowLength : negative value.","f",1,-1);

		// The test expects 101 rows and 11 seats per row to be refused, while the 8 by 2 flights
		// above are accepted.
		createException("Rows : out of range.","f",101,1);
		createException("RowLength : out of range.","f",10,11);

		createException("Name : null.",null,1,1);
		createException("Name : empty.","",1,1);
		createException("Name : unexpected character .",";#dsq",1,1);
		
		// The Create command takes three string arguments, so four or two arguments must fail, as
		// must a null array or a single null element.
		functionsException("Rows null" , function ,new String[]{"1","0","1"});
		functionsException("RowsLength null" , function ,new String[]{"1","5","0"});
		functionsException("Flight null" , function ,new String[]{null,"5","5"});
		// Its rows argument is null and its row length is "0", so the call has two faults.
		functionsException("Rows null" , function ,new String[]{"1",null,"0"});
		functionsException("RowsLength null" , function ,new String[]{"1","5",null});
		functionsException("Too much arguments" , function ,new String[]{"1","5","5","java"});
		functionsException("Too less arguments" , function ,new String[]{"1","5"});
		functionsException("arguments null" , function ,null);
		functionsException("array arguments contains one null element" , function ,new String[]{null});

	}

	
	
	/**
	 * control of the exception for the reserve method and the state of the flightSystem when an exception is throw.
	 */
	public static void reserveException(String test, String f, Set aSet){

		int NbAvantEchec=0;
		System.out.println("Test :"+test);
		try {
			// Snapshot of the booking count, compared after the failing reserve.
			NbAvantEchec = fs.getBookingList().length;
		} catch (Exception e1) {
			assertTrue(e1.getMessage(),false);
		} 

		try{
			fs.reserve(f,aSet);
			assertTrue("Exception not catch :"+test,false);
		}
		catch (Exception e) {
			System.out.println("\r\nError received :"+e.getMessage());
		}
		try {
			assertEquals(fs.getBookingList().length,NbAvantEchec);
			System.out.println("OK ( state of flightSystem unchanged :"+fs.getBookingList().length+" persons counted )");  
		}catch(Exception e){ assertTrue(e.getMessage(),false);}

	}
	/**
	 * test the reserve Method.
	 */
	public static void testReserve(){
		System.out.println("test Reserve");
		// Holds the booking numbers that reserve returns; only the first two slots are filled.
		int i[]=new int[4];
		Reserve function=new Reserve();
		
		try {
			i[0]=fs.reserve("a",ArrayToSet(new String[]{"John","Adam","Eve","Caroline"}));
			i[1]=fs.reserve("b",ArrayToSet(new String[]{"Fred","Lars","Lys","Mathieu"}));
			// The same four names on "a" again must succeed, giving the third booking;
			// testGetBookingList expects booking numbers 1, 2 and 3.
			fs.reserve("a",ArrayToSet(new String[]{"John","Adam","Eve","Caroline"}));
		} catch (Exception e) {
			assertTrue(e.getMessage(),false);
		}
		System.out.println(fs);

		reserveException("flight has a null value",null,ArrayToSet(new String[]{"Fred","Lars","Lys","Mathieu"}));
		reserveException("One person has a null value","b",ArrayToSet(new String[]{"Georges",null,"Bill","Franklin"}));
		// ArrayToSet collapses {null} to a set holding only null, so reserve sees a null name
		// rather than an empty set.
		reserveException("The set of person is empty","b",ArrayToSet(new String[]{null}));
		reserveException("The set of person has a null value","b",null);
		reserveException("flight doesn't exist","doesNotExist",ArrayToSet(new String[]{"Georges","Frank","Bill","Franklin"}));
		// Reserve takes the flight first and then the names, so "0" and "1" are refused as names.
		functionsException("Person names contain illegal character" , function ,new String[]{"a","0","1"});
		functionsException("Flight null" , function ,new String[]{null,"Adam","Eve"});
		functionsException("One name null" , function ,new String[]{"a",null,"Eve"});
		functionsException("No person name" , function ,new String[]{"a",null});
		functionsException("The first letter on the name is not in upper case" , function ,new String[]{"a","adam"});
		functionsException("arguments null" , function ,null);
		functionsException("array arguments contains one null element" , function ,new String[]{null});
	}


	/**
	 * test exceptions of the cancel method, control of the state of the flightSystem.
	 */
	public static void testCancel(){
		System.out.println("testCancel");
		
		
		String test;
		test="the bookingNumber doesn't exist"+"\t\t";
		try{
			// No booking numbered 46 was made by the tests before this one.
			fs.cancel(46,ArrayToSet(new String[]{"Adam","Caroline"}));
			assertTrue("Exception not catch :"+test,false);
		}
		catch (Exception e3) {
			System.out.println(test+" OK :"+e3.getMessage());
		}
		test="the name doesn't exist"+"\t\t";
		try{
			// "Jens" was never booked, so the call must throw even though "Adam" was.
			fs.cancel(3,ArrayToSet(new String[]{"Jens","Adam"}));
			assertTrue("Exception not catch :"+test,false);
		}
		catch (Exception e3) {
			System.out.println(test+" OK :"+e3.getMessage());
		}
		test="the value of booking number is null"+"\t\t";
		try{
			fs.cancel(0,ArrayToSet(new String[]{"Adam","Caroline"}));
			assertTrue("Exception not catch :"+test,false);
		}
		catch (Exception e3) {
			System.out.println(test+" OK :"+e3.getMessage());
		}
		test="a name is null"+"\t\t";
		try{
			fs.cancel(2,ArrayToSet(new String[]{null,"Lars"}));
			assertTrue("Exception not catch :"+test,false);
		}
		catch (Exception e3) {
			System.out.println(test+" OK :"+e3.getMessage());
		}


		// These go through cancelException, which also checks that the booking count is unchanged.
		cancelException("Person name null",1,ArrayToSet(new String[]{null}));
		cancelException("Person name null and ArraytoSet Null)",1,null);
		cancelException("Booking Number null",0,ArrayToSet(new String[]{ "Lars"}));
		cancelException("Booking Number negative",-1,ArrayToSet(new String[]{ "Lars"}));
		cancelException("Name doesn't correspond to the booking number",1,ArrayToSet(new String[]{"Lys"}));
		cancelException("Name with unexpected characters",2,ArrayToSet(new String[]{"Lys054"}));
		// A name whose first letter is lower case is refused like one that contains digits.
		cancelException("Name with unexpected characters",2,ArrayToSet(new String[]{"lys"}));
		// A null mixed in with valid names must still make the whole call fail.
		cancelException("Name with unexpected characters",2,ArrayToSet(new String[]{ "Lys", "Lars",  null}));
		
		
		Cancel function=new Cancel();
		
		functionsException("Booking number is not a number" , function ,new String[]{"a","Adam","Eve"});
		functionsException("Illegal character for one person name" , function ,new String[]{"1","5","Eve"});
		functionsException("booking number null" , function ,new String[]{null,"Adam","Eve"});
		functionsException("One name null" , function ,new String[]{"1",null,"Eve"});
		functionsException("arguments null" , function ,null);
		functionsException("array arguments contains one null element" , function ,new String[]{null});

	}


	/**
	 * cancel returns a boolean; the case fails only if it returns true, so a false return or a
	 * thrown exception both pass before the booking count is compared.
	 */
	public static void cancelException(String test, int bookingNumber, Set personNames){

		int NbAvantEchec=0;
		System.out.println("\r\n Test :"+test);

		try {
			NbAvantEchec = fs.getBookingList().length;
		} catch (Exception e1) {
			assertTrue(e1.getMessage(),false);
		} 

		try{
			if(fs.cancel(bookingNumber,personNames))
				assertTrue("Exception not catch :"+test,false);
		}
		catch (Exception e1) {
			System.out.println("\r\nError received :"+e1.getMessage());
		}
		try {
			assertEquals(fs.getBookingList().length,NbAvantEchec);
			System.out.println("OK ( state of flightSystem unchanged :"+fs.getFlightList().length+" flights counted )");  
		}catch(Exception e){ assertTrue(e.getMessage(),false);}
	}


	/**
	 * The same check for the overload that cancels by booking number alone.
	 */
	public static void cancelException(String test, int bookingNumber ){

		int NbAvantEchec=0;
		System.out.println("\r\n Test :"+test);

		try {
			NbAvantEchec = fs.getBookingList().length;
		} catch (Exception e1) {
			assertTrue(e1.getMessage(),false);
		} 

		try{

			if(fs.cancel(bookingNumber))
				assertTrue("Exception not catch :"+test,false);
		}
		catch (Exception e2) {
			System.out.println("\r\nError received :"+e2.getMessage());
		}

		try {
			assertEquals(fs.getBookingList().length,NbAvantEchec);
			System.out.println("OK ( state of flightSystem unchanged :"+fs.getFlightList().length+" flights counted )");  
		} catch (Exception e3) {
			assertTrue(e3.getMessage(),false);
		}
	}

	
	/**
	 * test exceptions of the cancel method by booking number, control of the state of the flightSystem.
	 */
	public static void test1Cancel(){

		System.out.println("\n\r testCancel");
		Cancel function=new Cancel();
		
		cancelException("Booking Number null",0);
		cancelException("Booking Number negative",-1);
		// 56 was never issued as a booking number, so the cancel must not succeed.
		cancelException("Booking number doesn't exist",56);
		
		functionsException("Booking number is not a number" , function ,new String[]{"a"});
		functionsException("booking number null" , function ,new String[]{null});
		// "0" parses as a number but is still refused as a booking number.
		functionsException("Booking number equal 0" , function ,new String[]{"0"});
		
		functionsException("arguments null" , function ,null);
		functionsException("array arguments contains one null element" , function ,new String[]{null});
	}


	public void testIdentify(){
		System.out.println("\n\r testIdentify");

		String test;
		test="the booking number doesn't exist"+"\t\t";
		Identify function=new Identify();
		try{
			// Passes if identify returns an empty collection for an unknown number or throws; only
			// a non-empty result fails the test.
			assertTrue(fs.identify(19).isEmpty());
		}
		catch (Exception e2) {
			System.out.println(test+" OK :"+e2.getMessage());
		}

		test="a name is null"+"\t\t";
		try{
			// Booking number 0 must throw.
			fs.identify(0);
			assertTrue("Exception not catch :"+test,false);
		}
		catch (Exception e2) {
			System.out.println(test+" OK :"+e2.getMessage());
		}
		
		functionsException("Booking number is not a number" , function ,new String[]{"a"});
		functionsException("booking number null" , function ,new String[]{null});
		functionsException("Booking number equal 0" , function ,new String[]{"0"});
		functionsException("Too much arguments" , function ,new String[]{"a","5","5","java"});
		functionsException("arguments null" , function ,null);
	}

	public void testList(){
		System.out.println(" \n\r testList");

		Lists function=new Lists();
		String test;
		test="the flight name doesn't exist"+"\t\t";
		try{
			// At this point in the suite order only flights "a" to "e" exist, so "g" is unknown.
			fs.list("g");
			assertTrue("Exception not catch :"+test,false);
		}
		catch (Exception e2) {
			System.out.println(test+" OK :"+e2.getMessage());
		}

		test="the flight name is null"+"\t\t";
		try{
			fs.list(null);
			assertTrue("Exception not catch :"+test,false);
		}
		catch (Exception e2) { 
			System.out.println(test+" OK :"+e2.getMessage());
		}
		functionsException("Flight null" , function ,new String[]{null});
		// Flight names with characters such as '*' and '/' must be refused by the Lists command.
		functionsException("Illegal character" , function ,new String[]{"a*/"});
		functionsException("Too much arguments" , function ,new String[]{"a","5","5","java"});
		functionsException("arguments null" , function ,null);


	}

	/**
	 * test the selectflight method.
	 */
	public void testSelectFlight(){
		System.out.println(" \n\r testSelectFlight");
		try {
			// Creates "h" with 2 rows of 1, so listing flights later also returns "e" and "h"
			// after "a" to "d".
			Flight f=new Flight("h",new Pos((short)2,(short)1));
			fs.create(f);
			assertEquals(f,fs.selectFlight("h"));
		} catch (Exception e) {
			assertTrue(e.getMessage(),false);
		}
	}

	public void testGetFlightList(){
		System.out.println("\n\r testGetFlightList");
		String[] s= {"a","b","c","d"};
		try {
			// Only the first four entries are checked, so flights added later do not affect this
			// test; it relies on the list keeping creation order.
			for(int i=0;i<4;i++){
				assertEquals(fs.getFlightList()[i],s[i]);
			}
		} catch (Exception e) {
			assertTrue(e.getMessage(),false);
		}
	}
	
	
	public void testGetBookingList(){
		System.out.println("\n\r testGetBookingList");
		System.out.println(fs);
		Set s=new HashSet();
		// Booking numbers are compared as Integer objects, and contains makes the order of
		// getBookingList irrelevant.
		s.add(new Integer(1));
		s.add(new Integer(2));
		s.add(new Integer(3));
		try {
			// Only the first three entries are checked, which testReserve's three successful
			// reservations are expected to produce.
			for(int i=0;i<3;i++){
				assertTrue(s.contains(fs.getBookingList()[i]));
			}
		} catch (Exception e) {
			assertTrue(e.getMessage(),false);
		}
	}
	
	
	public static Test suite() { 
		// The tests are added by name in the order they are declared, since each one builds on
		// the state the ones before it leave.
		String[] names = {"testCreate", "testReserve", "testCancel", "test1Cancel", "testIdentify",
				"testList", "testSelectFlight", "testGetFlightList", "testGetBookingList"};
		TestSuite suite = new TestSuite(FlightSystemTest.class.getName());
		// Each instance runs the test method whose name it was given.
		for (int i = 0; i < names.length; i++)
			suite.addTest(new FlightSystemTest(names[i]));
		return suite;
	}
}

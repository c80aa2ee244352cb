/*
 * Contract shared by console commands and dialog panels: execute turns an argument array into
 * result text, and fs gives every implementer the one FlightSystem.
 */
package reservation;

import reservation.system.FlightSystem;

public interface Action
{
	public static final int NUMBER_ARGUMENT_MAX = 100;
	static final FlightSystem fs = FlightSystem.getInstance();
	public abstract String execute(String arg[])throws Exception;
}

/*
 * Entry point that opens the flight-system window through a modal CustomDialog.
 */
import reservation.CustomDialog;

public class FlightSystemGUI
{
	public static void main(String[] args)
	{
    new CustomDialog(CustomDialog.RESERVE).process();
  }
}

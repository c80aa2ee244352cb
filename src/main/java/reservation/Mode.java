/*
 * Verbosity levels, compared numerically from QUIET up to DEBUG, plus the process entry method
 * that Command and CustomDialog implement.
 */
package reservation;

public interface Mode
{
  public final static int QUIET = 1;
	public final static int NORMAL = 2;
  public final static int HIGH = 3;
	public final static int DEBUG = 4;
	void process();		
}

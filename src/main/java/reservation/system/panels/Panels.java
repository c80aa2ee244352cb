/*
 * Base for each form panel, an Action whose init refreshes its content and whose execute returns a
 * result string.
 */
package reservation.system.panels;

import javax.swing.JPanel;

import reservation.Action;

public abstract class Panels extends JPanel implements Action
    {
    protected Action action;
    abstract public void init(); 
    abstract public String execute(String[] args)
	throws Exception;
    }

package ui.gui.elements;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Spinner for whole numbers; getValue() returns an Integer.
 */
public class NumberSpinner extends JSpinner
{
	private static final long serialVersionUID = 3395281532563925174L;
	
	public NumberSpinner(int value, int min, int max, int step)
	{
		super(new SpinnerNumberModel(value, min, max, step));
	}
}

package ui.gui.elements;

import javax.swing.JScrollBar;

/**
 * A scroll bar class calling the super constructor with values adjusted for easier use
 *
 */
public class ScrollBar extends JScrollBar
{
	private static final long serialVersionUID = 5949830375167259933L;
	
	public ScrollBar(boolean vertical, int min, int max, int extent, int value)
	{
		// JScrollBar's value can reach only max minus extent, so max is raised by 1. With min 0,
		// max 100 and extent 1, values run 0..100.
		super(vertical ? JScrollBar.VERTICAL : JScrollBar.HORIZONTAL,
				value,
				extent,
				min,
				max + 1);
	}
}

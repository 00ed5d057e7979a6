/*
 * A JComboBox subclass that only hands its item array to the superclass.
 */
package ui.gui.elements;

import javax.swing.JComboBox;

public class ComboBox<E> extends JComboBox<E>
{
	private static final long serialVersionUID = -2769426574621980803L;
	
	public ComboBox(E[] items)
	{
		super(items);
	}
}

/*
 * A JTable that uses plain Tahoma at the shared FONT_SMALL size and makes each row ROW_OFFSET
 * pixels taller than that size, e.g. 12 + 5 = 17.
 */
package ui.gui.elements;

import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.TableModel;

public class Table extends JTable
{
	private static final long serialVersionUID = -859335590556390343L;
	
	public static int FONT_SMALL;
	public static int FONT_MEDIUM;
	public static int FONT_LARGE;
	public static int ROW_OFFSET = 5;
	
	public Table(TableModel model)
	{
		super(model);
		setFont(new Font("Tahoma", Font.PLAIN, FONT_SMALL));
		setRowHeight(FONT_SMALL + ROW_OFFSET);
	}
	
	public Table()
	{
		super();
		setFont(new Font("Tahoma", Font.PLAIN, FONT_SMALL));
		setRowHeight(FONT_SMALL + ROW_OFFSET);
	}
}

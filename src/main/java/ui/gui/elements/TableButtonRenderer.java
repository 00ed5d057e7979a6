package ui.gui.elements;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Shows a button in each cell of a table column; the table's owner reacts to clicks on it.
 */
public class TableButtonRenderer extends JButton implements TableCellRenderer
{
	private static final long serialVersionUID = -4306364416424325017L;
	
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column)
	{
		return this;
	}
}

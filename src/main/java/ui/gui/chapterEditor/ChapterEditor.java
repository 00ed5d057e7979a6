/*
 * Shows the chapter handed to setChapter in a table whose model reads and writes that chapter's
 * Vocable objects in place, so each edit, addition and deletion changes the chapter object itself.
 * The changed flag records whether anything was touched since setChapter. Save commits a cell
 * still being typed in and ends editing with saving; discard cancels that cell and ends without
 * saving; both then return to the chapter editor view.
 */
package ui.gui.chapterEditor;

import core.Vocable;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JScrollPane;
import javax.swing.table.AbstractTableModel;

import languages.Language;

import storage.Chapter;

import ui.gui.GUI;
import ui.gui.elements.Button;
import ui.gui.elements.Label;
import ui.gui.elements.Panel;
import ui.gui.elements.Table;
import ui.gui.elements.TableDeleteButtonRenderer;

/**
 * Table of the vocables of the chapter being edited: both words, both descriptions and the
 * additional description are edited in place, the last column deletes a row. Save and discard end
 * the editing through the context.
 */
public class ChapterEditor extends Panel implements ActionListener {
	
	private static final long serialVersionUID = -1853906378622530118L;
	
	private static final Color BACKGROUND_COLOR = new Color(153, 204, 255);
	/**
	 * Index of the last of the six columnNames; getColumnClass, isCellEditable and the mouse
	 * listener all key on it.
	 */
	private static final int DELETE_COLUMN = 5;
	
	private GUI root;
	private Chapter chapter;
	/**
	 * Set by any add, delete or cell write, and cleared only by setChapter.
	 */
	private boolean changed;
	
	private Label l_title;
	private Table table;
	private VocableTableModel tableModel;
	private Button b_addVocable, b_save, b_discard;
	
	public ChapterEditor(GUI root) {
		this.root = root;
		setGradientBackground(BACKGROUND_COLOR, BACKGROUND_COLOR.darker().darker(), GRADIENT_DIRECTION_DIAGONAL);
		setLayout(new GridBagLayout());
		
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(3, 30, 3, 30);
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy = 0;
		c.weightx = 1;
		
		l_title = new Label("");
		l_title.setToTitle();
		add(l_title, c);
		
		b_discard = new Button("discardAndLeave");
		b_discard.addActionListener(this);
		c.gridx = 1;
		c.weightx = 0;
		add(b_discard, c);
		
		b_save = new Button("saveAndExit");
		b_save.addActionListener(this);
		c.gridx = 2;
		add(b_save, c);
		
		tableModel = new VocableTableModel();
		table = new Table(tableModel);
		table.setDefaultRenderer(Button.class, new TableDeleteButtonRenderer());
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Deleting happens on a click because isCellEditable excludes this column; the row
				// >= 0 check skips clicks below the last row.
				int row = table.rowAtPoint(e.getPoint());
				if (row >= 0 && table.columnAtPoint(e.getPoint()) == DELETE_COLUMN) {
					chapter.getVocables().remove(row);
					// The row index is the list index, since the model reads the list by position;
					// firing after the removal redraws the shorter list.
					tableModel.fireTableRowsDeleted(row, row);
					changed = true;
				}
			}
		});
		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 3;
		c.weighty = 1;
		add(new JScrollPane(table), c);
		
		b_addVocable = new Button("addVocable");
		b_addVocable.addActionListener(this);
		c.gridy = 2;
		c.weighty = 0;
		add(b_addVocable, c);
	}
	
	/**
	 * Until this runs, chapter is null and the table shows no rows; fireTableDataChanged makes it
	 * drop the old rows and read the new chapter.
	 */
	public void setChapter(Chapter chapter) {
		this.chapter = chapter;
		changed = false;
		l_title.setText(Language.getString("chapterEditorTitle", chapter.getName(), chapter.getLanguage1(),
				chapter.getLanguage2()));
		tableModel.fireTableDataChanged();
	}
	
	/**
	 * A cell still being typed in is taken into the chapter first, and counts as a change.
	 */
	public boolean isChanged() {
		if (table.isEditing()) table.getCellEditor().stopCellEditing();
		return changed;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == b_addVocable) {
			// A blank vocable with zone 0 and ready time 0 is ready at once; it is appended, so
			// with 4 rows before, the new row is 4.
			chapter.getVocables().add(new Vocable("", "", "", "", "", 0, 0));
			int row = chapter.getVocables().size() - 1;
			tableModel.fireTableRowsInserted(row, row);
			changed = true;
		} else if (e.getSource() == b_save) {
			// takes in a cell still being typed in
			isChanged();
			// Main saves the chapter it holds as edited, so the edits reach the file only when
			// setChapter was given that same object.
			root.getContext().endEditing(true);
			root.openChapterEditor();
		} else if (e.getSource() == b_discard) {
			// Cancel rather than stop, so text still open in a cell is not written into the
			// vocable.
			if (table.isEditing()) table.getCellEditor().cancelCellEditing();
			root.getContext().endEditing(false);
			root.openChapterEditor();
		}
	}
	
	private class VocableTableModel extends AbstractTableModel {
		
		private static final long serialVersionUID = 3950398457411957034L;
		
		private String[] columnNames = new String[] {Language.getString("wordi", 1),
													 Language.getString("wordi", 2),
													 Language.getString("descriptioni", 1),
													 Language.getString("descriptioni", 2),
													 Language.getString("additionalDescription"),
													 ""};
		
		@Override
		public int getRowCount() {
			// Reporting 0 rows while no chapter is set keeps getValueAt from being called.
			return chapter == null ? 0 : chapter.getVocables().size();
		}
		
		@Override
		public int getColumnCount() {
			return columnNames.length;
		}
		
		@Override
		public String getColumnName(int col) {
			return columnNames[col];
		}
		
		@Override
		public Class<?> getColumnClass(int col) {
			return col == DELETE_COLUMN ? Button.class : String.class;
		}
		
		@Override
		public boolean isCellEditable(int row, int col) {
			return col != DELETE_COLUMN;
		}
		
		@Override
		public Object getValueAt(int row, int col) {
			Vocable voc = chapter.getVocables().get(row);
			switch (col) {
			case 0 : return voc.getWord(true);
			case 1 : return voc.getWord(false);
			case 2 : return voc.getDescription(true);
			case 3 : return voc.getDescription(false);
			case 4 : return voc.getAdditionalDescription();
			default : return null;
			}
		}
		
		@Override
		public void setValueAt(Object value, int row, int col) {
			Vocable voc = chapter.getVocables().get(row);
			// The cast relies on every editable column reporting String.class.
			String text = (String) value;
			switch (col) {
			case 0 : voc.setWord(true, text); break;
			case 1 : voc.setWord(false, text); break;
			case 2 : voc.setDescription(true, text); break;
			case 3 : voc.setDescription(false, text); break;
			case 4 : voc.setAdditionalDescription(text); break;
			}
			// Set even when the text is unchanged, for example when isChanged commits an untouched
			// cell.
			changed = true;
		}
		
	}
	
}

/*
 * Feeds a Swing table one row per chapter from the chapter manager, with columns for name, both
 * languages, language-1 percentage, formatted "since" date and active flag. It also has two
 * unnamed trailing columns whose indexes are exposed for edit and delete controls. Each cell is
 * read from the manager's chapter list at the moment it is asked for, so the table shows current
 * data whenever it repaints.
 */
package ui.gui.chapterMetaEditor;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.table.AbstractTableModel;

import languages.Language;

import storage.ChapterManager;
import storage.VirtualChapter;

import ui.gui.elements.Button;

public class ChapterMetaEditorTableModel extends AbstractTableModel
{
	
	private static final long serialVersionUID = 1638647107109995541L;

	/**
	 * Eight columns. The two blank headers are the edit and delete columns, at indexes 6 and 7,
	 * matching getEditColumnNumber and getDeleteColumnNumber.
	 */
	private String[] columnNames = new String[] {Language.getString("chapterName"),
												 Language.getString("languagei", 1),
												 Language.getString("languagei", 2),
												 Language.getString("pLanguage1"),
												 Language.getString("sinceTimestamp"),
												 Language.getString("isActive"),
												 "",
												 ""};
	
	private ChapterManager content;
	
	private ChapterMetaEditor parent;

	private SimpleDateFormat sinceFormat;
	
	public ChapterMetaEditorTableModel(ChapterMetaEditor parent, ChapterManager chapters)
	{
		super();
		
		this.parent = parent;
		content = chapters;
		sinceFormat = new SimpleDateFormat(Language.getString("sinceFormat"));
	}
	
	@Override
	public int getRowCount()
	{
		// Without a manager the table simply shows no rows.
		if (content == null)
		{
			return 0;
		}
		else
		{
			return content.getChapterList().size();
		}
	}

	@Override
	public int getColumnCount()
	{
		return columnNames.length;
	}

	public String getColumnName(int col)
    {
        return columnNames[col];
    }
	
	public boolean isCellEditable(int row, int column)
	{
		// Only the edit and delete columns accept editing; all data columns are read-only.
		if (column == 6 || column == 7)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	@Override
	public Object getValueAt(int rowIndex, int columnIndex)
	{
		// The row index is used directly as the index into the chapter list, so row order is the
		// list's order.
		VirtualChapter chapter = content.getChapterList().get(rowIndex);
		
		switch (columnIndex)
		{
		case 0 : return chapter.getName();
		case 1 : return chapter.getLanguage1();
		case 2 : return chapter.getLanguage2();
		// Rounded percentage of the stored fraction, e.g. 0.625 gives 63 and the text "63%".
		case 3 : return Math.round(chapter.getPLanguage1() * 100) + "%";
		case 4 : return sinceFormat.format(new Date(chapter.getSinceTimestamp()));
		case 5 : return chapter.isActive();
		// Columns 6 and 7 have no value of their own and return null.
		default : return null;
		}
	}
	
	public Class<?> getColumnClass(int col)
	{
		switch (col)
		{
		case 0 : return String.class;
		case 1 : return String.class;
		case 2 : return String.class;
		case 3 : return String.class;
		case 4 : return Long.class;
		case 5 : return Boolean.class;
		case 6 : return Button.class;
		case 7 : return Button.class;
		default: return null;
		}
	}
	
	public int getEditColumnNumber()
	{
		return 6;
	}
	
	public int getDeleteColumnNumber()
	{
		return 7;
	}
}

/*
 * Builds the chapter management page: a title with import and new-chapter buttons in the top row,
 * and below it a scrolling table of chapters whose edit and delete columns react to mouse clicks.
 * The table model reads from the chapter manager taken from the GUI's context. A click's row is
 * used as an index into that manager's chapter list, so table rows and list order must match.
 * Later list changes reach the page through the chapter-list listener registered at the end of the
 * constructor, which makes the model reload.
 */
package ui.gui.chapterMetaEditor;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import languages.Language;

import listeners.ChapterListChangeListener;

import storage.ChapterManager;
import storage.VirtualChapter;

import ui.gui.GUI;
import ui.gui.elements.Button;
import ui.gui.elements.Label;
import ui.gui.elements.Panel;
import ui.gui.elements.Table;
import ui.gui.elements.TableDeleteButtonRenderer;
import ui.gui.elements.TableEditButtonRenderer;

/**
 * Chapter management: a table of all chapters with an edit and a delete button per row, and
 * buttons to create and to import a chapter.
 */
public class ChapterMetaEditor extends Panel implements ActionListener, ChapterListChangeListener {
	
	private static final long serialVersionUID = 5387411626196725215L;
	
	private static final Color BACKGROUND_COLOR = new Color(153, 204, 255);
	
	private GUI root;
	private ChapterManager chapterManager;
	private Label l_title;
	private Table table;
	private ChapterMetaEditorTableModel tableModel;
	private Button b_newChapter, b_importChapter;
	
	public ChapterMetaEditor(GUI root) {
		this.root = root;
		chapterManager = root.getContext().getChapterManager();
		setGradientBackground(BACKGROUND_COLOR, BACKGROUND_COLOR.darker().darker(), GRADIENT_DIRECTION_DIAGONAL);
		setLayout(new GridBagLayout());
		
		GridBagConstraints c = new GridBagConstraints();
		// One constraints object serves every add; each add copies its current values, so the
		// later changes to gridx, weightx and so on only affect components added after them.
		c.insets = new Insets(3, 30, 3, 30);
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy = 0;
		c.weightx = 1;
		
		l_title = new Label(true, "chapterMetaEditor");
		l_title.setToTitle();
		add(l_title, c);
		
		b_importChapter = new Button("importChapter");
		b_importChapter.addActionListener(this);
		c.gridx = 1;
		// A weightx of 0 keeps both buttons at their preferred width, so the title column takes
		// all the spare width.
		c.weightx = 0;
		add(b_importChapter, c);
		
		b_newChapter = new Button("newChapter");
		b_newChapter.addActionListener(this);
		c.gridx = 2;
		add(b_newChapter, c);
		
		tableModel = new ChapterMetaEditorTableModel(this, chapterManager);
		table = new Table(tableModel);
		// The renderers only draw the buttons; clicks on those columns are handled by the mouse
		// listener below.
		table.getColumnModel().getColumn(tableModel.getEditColumnNumber()).setCellRenderer(new TableEditButtonRenderer());
		table.getColumnModel().getColumn(tableModel.getDeleteColumnNumber()).setCellRenderer(new TableDeleteButtonRenderer());
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				int row = table.rowAtPoint(e.getPoint());
				int column = table.columnAtPoint(e.getPoint());
				// rowAtPoint gives -1 for a click below the last row, and that would make the list
				// lookup throw. A column of -1 simply matches neither branch.
				if (row < 0) return;
				// The table row is used directly as the index into the manager's list, so the
				// table must show chapters in list order, unsorted.
				VirtualChapter chapter = chapterManager.getChapterList().get(row);
				if (column == tableModel.getEditColumnNumber()) {
					new ChapterMetaEditorModal(chapter, root);
				} else if (column == tableModel.getDeleteColumnNumber()
						&& JOptionPane.showConfirmDialog(root, Language.getString("deleteChapterDialogText", chapter.getName()),
								Language.getString("deleteChapterDialogHeader"), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
					// Because && short-circuits, the confirm dialog only opens for the delete
					// column, and the chapter is deleted only on YES.
					chapterManager.deleteChapter(chapter);
				}
			}
		});
		c.gridx = 0;
		c.gridy = 1;
		// The table spans all three top-row columns and takes all the spare height.
		c.gridwidth = 3;
		c.weighty = 1;
		add(new JScrollPane(table), c);
		
		// This is registered last, once tableModel exists, because chapterListChanged uses it.
		root.getContext().getListenerSubject().addChapterListChangeListener(this);
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == b_newChapter) {
			String name = JOptionPane.showInputDialog(root, Language.getString("newChapterName"),
					Language.getString("newChapter"), JOptionPane.QUESTION_MESSAGE);
			// A cancelled dialog gives null; an empty or taken name is refused.
			if (name != null && (name.trim().isEmpty() || !chapterManager.createChapter(name.trim()))) {
				root.showErrorDialog(Language.getString("chapterNameNotPossible"), Language.getString("error"));
			}
		} else if (e.getSource() == b_importChapter) {
			JFileChooser fc = new JFileChooser();
			fc.setDialogTitle(Language.getString("importChapter"));
			if (fc.showOpenDialog(root) == JFileChooser.APPROVE_OPTION) {
				// Cancelling the chooser imports nothing.
				root.getContext().importChapter(fc.getSelectedFile());
			}
		}
	}
	
	@Override
	public void chapterListChanged() {
		// All rows are reloaded, since any chapter may have been added, removed or renamed.
		tableModel.fireTableDataChanged();
	}
	
}

/*
 * Shows a modal dialog for editing one chapter's name, both languages, language-1 percentage,
 * "since" timestamp and active flag, and writes them back only when the user saves. The
 * constructor builds a grid of labels, text fields, a percentage scroll bar and buttons from the
 * chapter's current values. It then blocks on setVisible until the dialog is disposed. Button
 * clicks arrive in actionPerformed, which routes them to end(true), end(false), a timestamp reset
 * or resetChapter. The edited timestamp is kept in a field until saving, while the other values
 * are read straight from the controls in end.
 */
package ui.gui.chapterMetaEditor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import languages.Language;

import storage.VirtualChapter;

import ui.gui.GUI;
import ui.gui.elements.Button;
import ui.gui.elements.Label;
import ui.gui.elements.ScrollBar;
import ui.gui.elements.TextField;

public class ChapterMetaEditorModal extends JDialog implements WindowListener, ActionListener
{
	private static final long serialVersionUID = -6209345602005762300L;
	
	private Label l_title, l_name, l_lang1, l_lang2, l_pLang1, l_s_pLang1, l_sinceTimestamp, l_v_sinceTimestamp, l_vocableNumber;
	private ScrollBar s_pLang1;
	private TextField tf_name, tf_lang1, tf_lang2;
	private Button b_sinceTimestamp, b_save, b_discard, b_resetChapter;
	private JCheckBox cb_active;
	
	private VirtualChapter chapter;
	
	private GridBagLayout layout;
	private SimpleDateFormat sinceFormat;
	/**
	 * Pending "since" value in milliseconds: it starts as the chapter's own value and replaces it
	 * only when end(true) runs.
	 */
	private long sinceTimestamp;
	private GUI root;
	
	private final static Color BACKGROUND_COLOR = new Color(190, 190, 190);
	private static final int TF_MIN_WIDTH = 200;
	
	public ChapterMetaEditorModal(VirtualChapter chapter, GUI root)
	{
		super();
		
		this.chapter = chapter;
		this.root = root;
		// The date pattern comes from the language files, so the displayed format follows the
		// current language.
		sinceFormat = new SimpleDateFormat(Language.getString("sinceFormat"));
		sinceTimestamp = chapter.getSinceTimestamp();
		
		setTitle(Language.getString("chapterMetaEditorTitle"));
		setSize(600, 400);
		setLocationRelativeTo(root);
		// Together with the empty windowClosing, this means the window's close control does
		// nothing, and the dialog ends only through its buttons.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		addWindowListener(this);
		setModal(true);
		setBackground(BACKGROUND_COLOR);
		
		layout = new GridBagLayout();
		setLayout(layout);
		

		// One constraints object is reused for every component and changed between add calls;
		// GridBagLayout stores a copy per component, so later changes don't move components
		// already added.
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(3, 10, 3, 10);
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weightx = 0;
		c.weighty = 0;
		c.fill = GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.FIRST_LINE_START;
		
		// title with save and discard buttons
		l_title = new Label(true, "chapterMetaEditorTitle");
		c.gridx = 0;
		// The title spans columns 0 and 1, leaving columns 2 and 3 for the discard and save
		// buttons.
		c.gridwidth = 2;
		c.gridy = 0;
		add(l_title, c);
		
		b_discard = new Button("discardAndLeave");
		b_discard.addActionListener(this);
		c.gridwidth = 1;
		c.gridx = 2;
		add(b_discard, c);
		
		b_save = new Button("saveAndExit");
		b_save.addActionListener(this);
		c.gridx = 3;
		add(b_save, c);
		
		// name line
		l_name = new Label(true, "chapterName", true);
		c.gridx = 0;
		c.gridwidth = 1;
		c.weightx = 0;
		c.gridy++;
		add(l_name, c);
		
		tf_name = new TextField(chapter.getName());
		tf_name.setFontSize(TextField.FONT_SMALL);
		tf_name.setMinWidth(TF_MIN_WIDTH);
		c.gridx = 1;
		c.weightx = 1;
		add(tf_name, c);
		
		// language lines
		l_lang1 = new Label(false, Language.getString("languagei", 1), true);
		c.gridx = 0;
		c.gridy++;
		c.weightx = 0;
		add(l_lang1, c);
		
		tf_lang1 = new TextField(chapter.getLanguage1());
		tf_lang1.setFontSize(TextField.FONT_SMALL);
		tf_lang1.setMinWidth(TF_MIN_WIDTH);
		c.gridx = 1;
		c.weightx = 1;
		add(tf_lang1, c);
		
		l_lang2 = new Label(false, Language.getString("languagei", 2), true);
		c.gridx = 2;
		c.weightx = 0;
		add(l_lang2, c);
		
		tf_lang2 = new TextField(chapter.getLanguage2());
		tf_lang2.setFontSize(TextField.FONT_SMALL);
		tf_lang2.setMinWidth(TF_MIN_WIDTH);
		c.gridx = 3;
		c.weightx = 1;
		add(tf_lang2, c);
		
		// percentage language 1 line
		c.weightx = 0;
		l_pLang1 = new Label(true, "pLanguage1", true);
		c.gridx = 0;
		// The label spans two rows so the percentage text sits in the first row and the scroll bar
		// in the row below, both in column 1.
		c.gridheight = 2;
		c.gridy++;
		add(l_pLang1, c);
		
		// The stored share is a fraction, e.g. 0.374 * 100 = 37.4, rounded to "37%".
		l_s_pLang1 = new Label(false, Math.round(chapter.getPLanguage1() * 100) + "%");
		c.gridheight = 1;
		c.gridx = 1;
		add(l_s_pLang1, c);
		
		// ScrollBar adds one to the maximum, so with an extent of 1 the reachable values run from
		// 0 to 100.
		s_pLang1 = new ScrollBar(false, 0, 100, 1, (int)Math.round(chapter.getPLanguage1() * 100));
		s_pLang1.setPreferredSize(new Dimension(300, 20));
		s_pLang1.addAdjustmentListener(new AdjustmentListener() {
			@Override
			public void adjustmentValueChanged(AdjustmentEvent e)
			{
				l_s_pLang1.setText(e.getValue() + "%");
			}
		});
		c.gridy++;
		add(s_pLang1, c);
		
		// since timestamp line
		l_sinceTimestamp = new Label(true, "sinceTimestamp", true);
		// Steps back to the percentage label's row so the timestamp block fills columns 2 and 3
		// beside it over the same two rows.
		c.gridy--;
		c.gridheight = 2;
		c.gridx = 2;
		add(l_sinceTimestamp, c);
		
		l_v_sinceTimestamp = new Label(sinceFormat.format(new Date(sinceTimestamp)));
		c.gridheight = 1;
		c.gridx = 3;
		add(l_v_sinceTimestamp, c);
		
		b_sinceTimestamp = new Button("reset");
		b_sinceTimestamp.addActionListener(this);
		c.gridy++;
		add(b_sinceTimestamp, c);
		
		// vocable number
		l_vocableNumber = new Label(Language.getString("chapterVocableNumberi", chapter.getVocableNumber()));
		c.gridx = 0;
		c.gridy++;
		add(l_vocableNumber, c);
		
		// is active? and reset chapter button
		cb_active = new JCheckBox();
		cb_active.setSelected(chapter.isActive());
		cb_active.setText(Language.getString("isActive"));
		c.gridx = 1;
		add(cb_active, c);
		
		b_resetChapter = new Button("resetChapter");
		b_resetChapter.addActionListener(this);
		c.gridx = 3;
		add(b_resetChapter, c);
		
		// pack resizes the dialog to its preferred size, replacing the earlier 600x400 size.
		pack();
		// Because the dialog is modal, this call blocks until the dialog is disposed, so the
		// constructor returns only after the user has left it.
		setVisible(true);
	}
	
	/**
	 * Method to exit the modal
	 * @param save whether to save the changes
	 */
	public void end(boolean save)
	{
		if (save)
		{
			// Language, activity, timestamp and percentage are set on the chapter before
			// updateChapter. The name is not set here and goes through renameChapter below.
			chapter.setActive(cb_active.isSelected());
			chapter.setLanguage1(tf_lang1.getText());
			chapter.setLanguage2(tf_lang2.getText());
			chapter.setSinceTimestamp(sinceTimestamp);
			// Floating division turns the slider value back into a fraction, e.g. 37 becomes 0.37.
			chapter.setPLanguage1(s_pLang1.getValue() / 100.0);
			
			root.getContext().getChapterManager().updateChapter(chapter);
			
			// Renaming is tried only when the trimmed field text differs from the current name. If
			// renameChapter returns false, an error message is shown, but the other changes stay
			// saved.
			if (!chapter.getName().equals(tf_name.getText().trim()) &&
					!root.getContext().getChapterManager().renameChapter(chapter, tf_name.getText().trim()))
				JOptionPane.showMessageDialog(this, Language.getString("renamingNotPossibleDouble"), Language.getString("error"), JOptionPane.ERROR_MESSAGE);
		}
		
		// Runs for both save and discard, and also after a failed rename, so the dialog always
		// closes here.
		dispose();
	}
	
	/**
	 * Action method that resets this chapter after a confirmation dialogue
	 */
	private void resetChapter()
	{
		int answer = JOptionPane.showConfirmDialog(this,
				Language.getString("resetChapterDialogText"),
				Language.getString("resetChapterDialogHeader"),
				JOptionPane.YES_NO_OPTION);
		
		// A "No" answer leaves the dialog open with its edits untouched.
		if (answer == JOptionPane.YES_OPTION)
		{
			// The dialog closes right after the reset, and pending edits in its fields are never
			// written.
			root.getContext().resetChapter(chapter);
			dispose();
		}
	}
	
	// EVENTS
	
	@Override
	public void windowOpened(WindowEvent e) {}

	@Override
	public void windowClosing(WindowEvent e) {}

	@Override
	public void windowClosed(WindowEvent e) {}

	@Override
	public void windowIconified(WindowEvent e) {}

	@Override
	public void windowDeiconified(WindowEvent e) {}

	@Override
	public void windowActivated(WindowEvent e) {}

	@Override
	public void windowDeactivated(WindowEvent e) {}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Sources are compared by identity against the button fields, so only these four buttons
		// trigger an action.
		if (e.getSource() == b_save)
		{
			end(true);
		}
		else if (e.getSource() == b_discard)
		{
			end(false);
		}
		else if (e.getSource() == b_sinceTimestamp)
		{
			// Only the pending field and its label change here; the chapter keeps its old
			// timestamp unless the user later saves.
			sinceTimestamp = System.currentTimeMillis();
			
			l_v_sinceTimestamp.setText(sinceFormat.format(new Date(sinceTimestamp)));
		}
		else if (e.getSource() == b_resetChapter)
		{
			resetChapter();
		}
	}
}

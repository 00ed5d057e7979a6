package ui.gui;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.border.EmptyBorder;

import languages.Language;

import storage.VirtualChapter;

import ui.gui.elements.Button;
import ui.gui.elements.Label;
import ui.gui.elements.Panel;

/**
 * One row of a ChapterOverview: name, languages, ready and total number of vocables, and the
 * action button (start the quiz or edit).
 */
public class ChapterBox extends Panel {
	
	private static final long serialVersionUID = 4286712392406893213L;
	
	private static final Color BACKGROUND_COLOR = new Color(200, 200, 200);
	
	private VirtualChapter chapter;
	private Label l_name, l_languages, l_number;
	private Button b_action;
	
	/**
	 * Adds the box to parent at c.gridy and moves c.gridy on by one.
	 */
	public ChapterBox(VirtualChapter chapter, ActionListener l, Panel parent, GridBagConstraints c, int type) {
		this.chapter = chapter;
		setGradientBackground(BACKGROUND_COLOR, BACKGROUND_COLOR.darker(), GRADIENT_DIRECTION_HORIZONTAL);
		setLayout(new GridLayout(1, 4, 10, 0));
		setBorder(new EmptyBorder(5, 10, 5, 10));
		
		l_name = new Label("");
		add(l_name);
		l_languages = new Label("");
		add(l_languages);
		l_number = new Label("");
		add(l_number);
		b_action = new Button(type == ChapterOverview.QUIZ ? "startQuizChapter" : "editChapter");
		b_action.addActionListener(l);
		add(b_action);
		refreshData();
		
		c.weightx = 1;
		parent.add(this, c);
		c.gridy++;
	}
	
	public boolean isActionButton(Object o) {
		return o == b_action;
	}
	
	public VirtualChapter getChapter() {
		return chapter;
	}
	
	public void refreshData() {
		l_name.setText(chapter.getName());
		l_languages.setText(chapter.getLanguage1() + " - " + chapter.getLanguage2());
		l_number.setText(Language.getString("readyOfTotal", chapter.getReadyVocs(), chapter.getVocableNumber()));
	}
	
}

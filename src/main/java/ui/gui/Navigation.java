/*
 * Builds a column of buttons in a GridBagLayout, one per row, each reporting to this panel's
 * actionPerformed. That method matches the event source against the button fields by identity and
 * calls the GUI method for that view. The toggle button flips the shown flag and passes it to
 * root.showNavigation.
 */
package ui.gui;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;

import ui.gui.elements.Button;
import ui.gui.elements.Panel;

/**
 * Left panel with one button per view and one that folds the panel in and out.
 */
public class Navigation extends Panel implements ActionListener {
	
	private static final long serialVersionUID = -3018734556275127412L;
	
	private static final Color BACKGROUND_COLOR = new Color(60, 60, 60);
	
	private GUI root;
	/**
	 * Shared across addButton calls: its gridy is always the next free row.
	 */
	private GridBagConstraints c;
	private Button b_toggle, b_mainMenu, b_quiz, b_chapterEditor, b_chapterMetaEditor, b_settings,
				   b_information, b_exit;
	/**
	 * Only the toggle button flips it; root.showNavigation receives each new value.
	 */
	private boolean shown = true;
	
	public Navigation(GUI root) {
		this.root = root;
		setGradientBackground(BACKGROUND_COLOR, BACKGROUND_COLOR.darker(), GRADIENT_DIRECTION_VERTICAL);
		setLayout(new GridBagLayout());
		
		c = new GridBagConstraints();
		c.insets = new Insets(3, 3, 3, 3);
		c.gridx = 0;
		c.gridy = 0;
		c.weightx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		
		// The order of these calls is the top-to-bottom order on screen.
		b_toggle = addButton("navigationToggle");
		b_mainMenu = addButton("mainMenu");
		b_quiz = addButton("quiz");
		b_chapterEditor = addButton("chapterEditor");
		b_chapterMetaEditor = addButton("chapterMetaEditor");
		b_settings = addButton("settings");
		b_information = addButton("information");
		b_exit = addButton("exit");
		
		// The filler takes the leftover height, so the buttons stay at the top.
		c.weighty = 1;
		add(new JLabel(""), c);
	}
	
	/**
	 * Places the button at the current gridy, then moves gridy on by one, so the next button goes
	 * one row lower.
	 */
	private Button addButton(String key) {
		Button button = new Button(key);
		button.addActionListener(this);
		add(button, c);
		c.gridy++;
		return button;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		// An event from any other source matches no branch and does nothing.
		if (source == b_toggle) {
			shown = !shown;
			root.showNavigation(shown);
		}
		else if (source == b_mainMenu) root.openMainMenu();
		else if (source == b_quiz) root.startQuiz();
		else if (source == b_chapterEditor) root.openChapterEditor();
		else if (source == b_chapterMetaEditor) root.openChapterMetaEditor();
		else if (source == b_settings) root.openSettings();
		else if (source == b_information) root.openInformation();
		else if (source == b_exit) root.exit();
	}
	
}

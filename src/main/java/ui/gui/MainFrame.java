/*
 * Holds every view of the window as a card of one CardLayout, each added under a name that
 * openView takes; CardLayout shows the first card added, mainMenu, at the start. The two
 * ChapterOverview cards differ only in the callback run for the chosen chapter: one starts a quiz,
 * the other starts editing through the context. The editor and the three quiz views are kept in
 * fields so that callers can reach them through the getters.
 */
package ui.gui;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.GridBagLayout;

import ui.gui.chapterEditor.ChapterEditor;
import ui.gui.chapterMetaEditor.ChapterMetaEditor;
import ui.gui.elements.Label;
import ui.gui.elements.Panel;
import ui.gui.runningQuiz.ChapterQuizAnswer;
import ui.gui.runningQuiz.ChapterQuizEnd;
import ui.gui.runningQuiz.ChapterQuizQuestion;

/**
 * Right part of the window: shows one view at a time, by name.
 */
public class MainFrame extends Panel {
	
	private static final long serialVersionUID = 2826196396839371717L;
	
	private static final Color BACKGROUND_COLOR = new Color(153, 204, 255);
	
	private CardLayout layout;
	private ChapterEditor chapterEditor;
	private ChapterQuizQuestion chapterQuizQuestion;
	private ChapterQuizAnswer chapterQuizAnswer;
	private ChapterQuizEnd chapterQuizEnd;
	
	public MainFrame(GUI root) {
		layout = new CardLayout();
		setLayout(layout);
		
		// The start page shows the title in its middle.
		Panel mainMenu = new Panel();
		mainMenu.setGradientBackground(BACKGROUND_COLOR, BACKGROUND_COLOR.darker().darker(), GRADIENT_DIRECTION_DIAGONAL);
		mainMenu.setLayout(new GridBagLayout());
		Label l_title = new Label(true, "title");
		l_title.setToTitle();
		mainMenu.add(l_title);
		add(mainMenu, "mainMenu");
		
		// root.getContext() is read each time a chapter is chosen, not while this frame is built.
		add(new ChapterOverview(root, chapter -> root.getContext().startQuiz(chapter), ChapterOverview.QUIZ), "quizMenu");
		add(new ChapterOverview(root, chapter -> root.getContext().startEditing(chapter), ChapterOverview.EDITOR), "chapterEditorMenu");
		chapterEditor = new ChapterEditor(root);
		add(chapterEditor, "chapterEditor");
		add(new ChapterMetaEditor(root), "chapterMetaEditor");
		add(new Settings(root), "settings");
		add(new Information(), "information");
		chapterQuizQuestion = new ChapterQuizQuestion(root);
		add(chapterQuizQuestion, "chapterQuizQuestion");
		chapterQuizAnswer = new ChapterQuizAnswer(root);
		add(chapterQuizAnswer, "chapterQuizAnswer");
		chapterQuizEnd = new ChapterQuizEnd(root);
		add(chapterQuizEnd, "chapterQuizEnd");
	}
	
	/**
	 * name must be one of the strings passed to add above; CardLayout does nothing for an unknown
	 * name.
	 */
	public void openView(String name) {
		layout.show(this, name);
	}
	
	public ChapterEditor getChapterEditor() {
		return chapterEditor;
	}
	
	public ChapterQuizQuestion getChapterQuizQuestion() {
		return chapterQuizQuestion;
	}
	
	public ChapterQuizAnswer getChapterQuizAnswer() {
		return chapterQuizAnswer;
	}
	
	public ChapterQuizEnd getChapterQuizEnd() {
		return chapterQuizEnd;
	}
	
}

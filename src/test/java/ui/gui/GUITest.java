/*
 * Drives the real window on the event dispatch thread. Buttons are found by their translated text
 * and clicked, table cells are clicked by calling the table's mouse listeners, and Dialogs answers
 * the dialogs that open. The window and context are built once, as GUI.main does, so chapters and
 * the open view carry over between tests, and each test uses chapter names of its own. view
 * returns the visible component of the main frame, which tells a test which page is shown.
 */
package ui.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ui.gui.Dialogs.all;

import core.Main;
import core.Vocable;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import languages.Language;

import storage.Chapter;

import ui.gui.chapterEditor.ChapterEditor;
import ui.gui.chapterMetaEditor.ChapterMetaEditor;
import ui.gui.elements.Label;
import ui.gui.elements.NumberSpinner;
import ui.gui.elements.ScrollBar;
import ui.gui.elements.TextField;
import ui.gui.runningQuiz.ChapterQuizAnswer;
import ui.gui.runningQuiz.ChapterQuizEnd;
import ui.gui.runningQuiz.ChapterQuizQuestion;

/**
 * The jobs of the window, clicked through as a user would; dialogs are answered by Dialogs. One
 * window serves all tests, each with chapters of its own.
 */
public class GUITest {
	
	@TempDir
	static Path folder;
	
	private static GUI gui;
	private static Main context;
	
	@BeforeAll
	static void start() throws Exception {
		Main.getPreferences().clear();
		Main.getPreferences().put("fileDirectory", folder.toString());
		// as GUI.main does
		gui = new GUI();
		context = new Main(gui);
		gui.setContext(context);
		gui.init();
	}
	
	private static void edt(Runnable action) throws Exception {
		// invokeAndWait blocks until the action has run, so the assertions that follow see its
		// result; an action that opens a modal dialog returns only after Dialogs answers it.
		SwingUtilities.invokeAndWait(action);
	}
	
	private static void click(Container in, String key) throws Exception {
		// Matching on the translated text works in either language; get() fails the test when no
		// button has that text.
		AbstractButton button = all(in, AbstractButton.class).stream()
				.filter(b -> Language.getString(key).equals(b.getText())).findFirst().get();
		edt(button::doClick);
	}
	
	private static Container view() {
		// The frame shows one page at a time, so the first visible component is the current page.
		return (Container) Arrays.stream(gui.getMainFrame().getComponents()).filter(Component::isVisible).findFirst().get();
	}
	
	private static void clickCell(JTable table, int row, int column) throws Exception {
		Rectangle cell = table.getCellRect(row, column, false);
		// The click point lies two pixels inside the cell, so rowAtPoint and columnAtPoint map it
		// back to that cell.
		MouseEvent e = new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 2, cell.y + 2, 1, false);
		edt(() -> Arrays.stream(table.getMouseListeners()).forEach(l -> l.mouseClicked(e)));
	}
	
	private static ChapterBox box(String view, String chapter) throws Exception {
		edt(() -> gui.getMainFrame().openView(view));
		// Opening the view first refreshes its chapter boxes; the result is null when no box shows
		// that chapter.
		return all(view(), ChapterBox.class).stream().filter(b -> b.getChapter().getName().equals(chapter))
				.findFirst().orElse(null);
	}
	
	private static String texts(Container in) {
		return all(in, Label.class).stream().map(Label::getText).toList().toString();
	}
	
	private static void chapter(String name, String... words) throws Exception {
		context.getChapterManager().createChapter(name);
		Chapter chapter = context.getChapterManager().loadChapter(name);
		chapter.setPLanguage1(1);
		for (int i = 0; i < words.length; i += 2) {
			chapter.getVocables().add(new Vocable(words[i], words[i + 1], "", "", "", 0, 0));
		}
		context.getChapterManager().saveChapter(chapter);
		context.getChapterManager().updateChapter(chapter);
	}
	
	@Test
	void navigationOpensEachViewAndFolds() throws Exception {
		click(gui, "quiz");
		assertTrue(view() instanceof ChapterOverview);
		click(gui, "chapterEditor");
		// The chapter editor menu is also a ChapterOverview.
		assertTrue(view() instanceof ChapterOverview);
		click(gui, "chapterMetaEditor");
		assertTrue(view() instanceof ChapterMetaEditor);
		click(gui, "settings");
		assertTrue(view() instanceof Settings);
		click(gui, "information");
		assertTrue(view() instanceof Information);
		click(gui, "mainMenu");
		// The main menu shows only the title label.
		assertEquals("[" + Language.getString("title") + "]", texts(view()));
		
		JSplitPane split = (JSplitPane) gui.getContentPane().getComponent(0);
		int open = split.getDividerLocation();
		// The divider starts at a fifth of the split width; a width of 1000 px gives 200.
		assertEquals((int) (split.getWidth() * 0.2), open);
		click(gui, "navigationToggle");
		int folded = split.getDividerLocation();
		assertTrue(folded < open);
		click(gui, "navigationToggle");
		assertTrue(split.getDividerLocation() > folded);
	}
	
	@Test
	void theLinkWithoutABrowserReportsTheErrorAndTheProgramGoesOn() throws Exception {
		click(gui, "information");
		// The second label on the information page is the link.
		Label link = all(view(), Label.class).get(1);
		Dialogs.messages.clear();
		MouseEvent e = new MouseEvent(link, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false);
		for (MouseListener l : link.getMouseListeners()) edt(() -> l.mouseClicked(e));
		// With no browser available, the link's exception text appears in an option pane.
		assertTrue(Dialogs.messages.get(0).contains("Exception"), Dialogs.messages.toString());
		click(gui, "mainMenu");
		assertFalse(view() instanceof Information);
	}
	
	@Test
	void closingWithAKeptErrorListsItAndTheUserMayStay() throws Exception {
		ExceptionHandler.addException(new Exception("kept for the end"), false, true);
		Dialogs.messages.clear();
		// NO to the closing question keeps the window open.
		Dialogs.answer(JOptionPane.NO_OPTION, null);
		edt(() -> gui.dispatchEvent(new WindowEvent(gui, WindowEvent.WINDOW_CLOSING)));
		assertTrue(Dialogs.messages.get(0).contains("kept for the end"));
		assertTrue(gui.isDisplayable());
	}
	
	@Test
	void chapterManagementCreatesChangesAndDeletesChapters() throws Exception {
		click(gui, "chapterMetaEditor");
		Container page = view();
		JTable table = all(page, JTable.class).get(0);
		Dialogs.answer(JOptionPane.OK_OPTION, "Verbs");
		click(page, "newChapter");
		assertTrue(Files.exists(folder.resolve("Verbs.voc")));
		// The new chapter also gets a box in the quiz menu.
		assertTrue(box("quizMenu", "Verbs") != null);
		Dialogs.messages.clear();
		Dialogs.answer(JOptionPane.OK_OPTION, "Verbs");
		click(page, "newChapter");
		Dialogs.answer(JOptionPane.OK_OPTION, " ");
		click(page, "newChapter");
		// Dialogs records every option pane: message 0 is the repeated name's input prompt and 1
		// its error; 2 is the prompt for the blank name, which is trimmed to empty, and 3 its
		// error.
		assertEquals(Language.getString("chapterNameNotPossible"), Dialogs.messages.get(1));
		assertEquals(Language.getString("chapterNameNotPossible"), Dialogs.messages.get(3));
		
		// The row is the chapter's index in the manager's list, the order the table shows.
		int row = context.getChapterManager().getChapterList().indexOf(box("quizMenu", "Verbs").getChapter());
		// The first text field sets the name, the second sets the value shown in column 1, and
		// unchecking the box makes column 5 false.
		Dialogs.handle(modal -> {
			all(modal, TextField.class).get(0).setText("Weak verbs");
			all(modal, TextField.class).get(1).setText("English");
			all(modal, JCheckBox.class).get(0).setSelected(false);
			all(modal, AbstractButton.class).stream()
					.filter(b -> Language.getString("saveAndExit").equals(b.getText())).findFirst().get().doClick();
		});
		// Column 6 is the edit column and column 7 the delete column.
		clickCell(table, row, 6);
		assertEquals("Weak verbs", table.getValueAt(row, 0));
		assertEquals("English", table.getValueAt(row, 1));
		assertEquals(false, table.getValueAt(row, 5));
		// An inactive chapter has a box in neither menu.
		assertEquals(null, box("quizMenu", "Weak verbs"));
		assertEquals(null, box("chapterEditorMenu", "Weak verbs"));
		
		Dialogs.answer(JOptionPane.YES_OPTION, null);
		clickCell(table, row, 7);
		assertFalse(Files.exists(folder.resolve("Weak verbs.voc")));
		assertFalse(context.getChapterManager().getChapterList().stream().anyMatch(c -> c.getName().equals("Weak verbs")));
	}
	
	@Test
	void theEditorSavesVocablesAndAsksBeforeLeavingWithChanges() throws Exception {
		chapter("Food");
		click(box("chapterEditorMenu", "Food"), "editChapter");
		ChapterEditor editor = gui.getMainFrame().getChapterEditor();
		assertTrue(view() == editor);
		JTable table = all(editor, JTable.class).get(0);
		click(editor, "addVocable");
		edt(() -> table.setValueAt("bread", 0, 0));
		// still being typed in when saved
		edt(() -> {
			table.editCellAt(0, 1);
			((JTextField) table.getEditorComponent()).setText("Brot");
		});
		// Saving must pick up the text still in the open cell editor.
		click(editor, "saveAndExit");
		assertEquals("Brot", context.getChapterManager().loadChapter("Food").getVocables().get(0).getWord(false));
		// The new vocable is ready at once, so the box reads 1 ready of 1.
		assertTrue(texts(box("chapterEditorMenu", "Food")).contains(Language.getString("readyOfTotal", 1, 1)));
		
		click(box("chapterEditorMenu", "Food"), "editChapter");
		// Clicking column 5 changes the chapter, so leaving asks first: CANCEL stays in the
		// editor, and NO leaves without saving, so the file keeps its one vocable.
		clickCell(table, 0, 5);
		Dialogs.answer(JOptionPane.CANCEL_OPTION, null);
		click(gui, "mainMenu");
		assertTrue(view() == editor);
		Dialogs.answer(JOptionPane.NO_OPTION, null);
		click(gui, "mainMenu");
		assertFalse(view() == editor);
		assertEquals(1, context.getChapterManager().loadChapter("Food").getVocables().size());
	}
	
	@Test
	void aQuizAsksEachReadyVocableAndEndsWithTheStatistic() throws Exception {
		chapter("Dogs", "dog", "Hund", "hound", "Hund");
		click(box("quizMenu", "Dogs"), "startQuizChapter");
		ChapterQuizQuestion question = gui.getMainFrame().getChapterQuizQuestion();
		ChapterQuizAnswer answer = gui.getMainFrame().getChapterQuizAnswer();
		assertTrue(view() == question);
		TextField field = all(question, TextField.class).get(0);
		edt(() -> {
			// Both vocables have "Hund" as answer, so "hund " is right whichever is asked;
			// postActionEvent acts like pressing Enter.
			field.setText("hund ");
			field.postActionEvent();
		});
		assertTrue(view() == answer);
		// Leaving during a quiz asks first, and CANCEL stays on the answer page.
		Dialogs.answer(JOptionPane.CANCEL_OPTION, null);
		click(gui, "mainMenu");
		assertTrue(view() == answer);
		click(answer, "quizNext");
		
		// "Katze" is wrong; force accept counts it as right and is then disabled.
		edt(() -> field.setText("Katze"));
		click(question, "quizSubmit");
		AbstractButton forceAccept = all(answer, AbstractButton.class).stream()
				.filter(b -> Language.getString("forceAccept").equals(b.getText())).findFirst().get();
		assertTrue(forceAccept.isEnabled());
		click(answer, "forceAccept");
		assertFalse(forceAccept.isEnabled());
		click(answer, "quizNext");
		
		ChapterQuizEnd end = gui.getMainFrame().getChapterQuizEnd();
		assertTrue(view() == end);
		// quizStatisticRight with 2 and 1 means two right answers, one of them forced.
		assertTrue(texts(end).contains(Language.getString("quizStatisticRight", 2, 1)), texts(end));
		click(end, "quizBackToMenu");
		assertFalse(context.quizRunning());
		// Both vocables now wait, so the box reads 0 ready of 2.
		assertTrue(texts(box("quizMenu", "Dogs")).contains(Language.getString("readyOfTotal", 0, 2)));
	}
	
	@Test
	void settingsStoreEachChangeAndTheZoneNumberEnablesItsCooldowns() throws Exception {
		click(gui, "settings");
		Settings settings = (Settings) view();
		// The first scroll bar sets the number of zones.
		edt(() -> all(settings, ScrollBar.class).get(0).setValue(4));
		assertEquals(4, context.getZoneNumber());
		assertTrue(texts(settings).contains(", 4, "));
		NumberSpinner[] spinners = all(settings, NumberSpinner.class).toArray(new NumberSpinner[0]);
		// the wrong-answer step, the wrong cooldown (days, hours, minutes), then three per zone 1..9
		for (int zone = 1; zone <= 9; zone++) {
			// The first spinner of a zone is at index 1 + 3 * zone, e.g. zone 3 is at 10; with
			// four zones only zones 1 to 3 are enabled.
			assertEquals(zone <= 3, spinners[1 + 3 * zone].isEnabled(), "zone " + zone);
		}
		edt(() -> spinners[0].setValue(3));
		// spinners[3] holds the minutes of the wrong cooldown: 5 min = 300000 ms.
		edt(() -> spinners[3].setValue(5));
		// Index 1 + 3 * 2 + 1 = 8 is zone 2's hours; the expected (2 * 24 + 2) h means zone 2
		// already holds two days.
		edt(() -> spinners[1 + 3 * 2 + 1].setValue(2));
		assertEquals(3, context.getWrongStepWidth());
		assertEquals(5 * 60000L, context.getWrongCooldown());
		assertEquals((2 * 24 + 2) * 3600000L, context.getZoneCooldown(2));
	}
	
}

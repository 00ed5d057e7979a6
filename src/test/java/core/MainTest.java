/*
 * Tests Main's quiz, editing, import and settings rules against real chapter files in a temporary
 * folder. The test class itself acts as UI and QuizUI: each callback stores its arguments in a
 * field for later assertions. Before each test the preferences are cleared and pointed at the
 * fresh folder, so each Main starts with default settings and no chapters. The chapter helper
 * builds chapters through the chapter manager, and stored reloads a vocable from disk, so
 * assertions check what was saved rather than what is held in memory.
 */
package core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import settings.AppSettings;

import storage.Chapter;
import storage.VirtualChapter;

import ui.QuizUI;
import ui.UI;

/**
 * The quiz, editing, import and settings rules of the context, with a UI that records what it is
 * told.
 */
public class MainTest implements UI, QuizUI {
	
	/**
	 * One day in milliseconds is 24 * 3600000 = 86400000; the L makes the product a long.
	 */
	private static final long DAY = 24 * 3600000L;
	
	@TempDir
	Path folder;
	
	private Main main;
	private Vocable asked;
	private boolean askedInverse, shownCorrect;
	private String shownAnswer;
	private QuizStatistic ended;
	private Chapter edited;
	private List<File> collisions = new ArrayList<File>();
	
	@BeforeEach
	void start() throws Exception {
		// Clearing first keeps settings written by an earlier test, such as the settings test, out
		// of this one.
		Main.getPreferences().clear();
		Main.getPreferences().put("fileDirectory", folder.toString());
		main = new Main(this);
	}
	
	/** Creates a chapter, asked in language 1 only, with vocables (word1, word2, zone) ready now. */
	private VirtualChapter chapter(String name, Object... vocables) throws Exception {
		main.getChapterManager().createChapter(name);
		Chapter chapter = main.getChapterManager().loadChapter(name);
		chapter.setPLanguage1(1);
		// Vocables come as triples of word1, word2 and zone, and a ready time of 0 makes each one
		// ready at once.
		for (int i = 0; i < vocables.length; i += 3) {
			chapter.getVocables().add(new Vocable((String) vocables[i], (String) vocables[i + 1], "", "", "",
					(Integer) vocables[i + 2], 0));
		}
		main.getChapterManager().saveChapter(chapter);
		main.getChapterManager().updateChapter(chapter);
		return listed(name);
	}
	
	private VirtualChapter listed(String name) {
		// get() throws when no chapter has that name, which fails the test.
		return main.getChapterManager().getChapterList().stream().filter(c -> c.getName().equals(name)).findFirst().get();
	}
	
	private Vocable stored(String name, int index) throws Exception {
		return main.getChapterManager().loadChapter(name).getVocables().get(index);
	}
	
	@Test
	void rightAnswerMovesUpAndWaitsForTheZoneCooldown() throws Exception {
		main.setZoneCooldown(3, 5 * DAY);
		List<VirtualChapter> updated = new ArrayList<VirtualChapter>();
		main.getListenerSubject().addReadyNumberChangeListener(updated::add);
		main.startQuiz(chapter("c", "dog", "Hund", 2));
		assertTrue(main.quizRunning());
		assertFalse(askedInverse);
		long before = System.currentTimeMillis();
		// Case and surrounding spaces are ignored, so " HUND " counts as "Hund".
		main.submitQuizAnswer(" HUND ");
		assertTrue(shownCorrect);
		Vocable voc = stored("c", 0);
		// Zone 2 plus one right answer gives zone 3, whose five-day cooldown set above pushes the
		// ready time at least five days past the answer.
		assertEquals(3, voc.getZone());
		assertTrue(voc.getReadyTime() >= before + 5 * DAY);
		// the ready number goes to the very instance that the chapter list holds
		assertSame(listed("c"), updated.get(0));
		assertEquals(0, listed("c").getReadyVocs());
		// No ready vocable is left, so fetching ends the quiz and passes the statistic to end().
		main.fetchQuizQuestion();
		assertFalse(main.quizRunning());
		assertEquals(1, ended.getRight());
	}
	
	@Test
	void rightAnswerStaysInTheLastZone() throws Exception {
		// With four zones the last is zone 3, so a right answer there cannot move the vocable
		// higher.
		main.setZoneNumber(4);
		main.startQuiz(chapter("c", "dog", "Hund", 3));
		main.submitQuizAnswer("Hund");
		assertEquals(3, stored("c", 0).getZone());
	}
	
	@Test
	void wrongAnswerMovesBackByTheStepWidthNotBelowZero() throws Exception {
		main.setWrongStepWidth(2);
		main.setWrongCooldown(7000);
		main.startQuiz(chapter("c", "dog", "Hund", 3, "cat", "Katze", 1));
		long before = System.currentTimeMillis();
		// Each vocable gets one wrong answer, and fetching between answers moves to the next
		// question. With step width 2, dog goes from 3 to 1, and cat goes from 1 to -1, which is
		// held at 0.
		for (int i = 0; i < 2; i++) {
			main.submitQuizAnswer("Maus");
			assertFalse(shownCorrect);
			main.fetchQuizQuestion();
		}
		assertEquals(1, stored("c", 0).getZone());
		assertEquals(0, stored("c", 1).getZone());
		// A wrong answer sets the ready time from the wrong cooldown of 7000 ms.
		assertTrue(stored("c", 1).getReadyTime() >= before + 7000);
		assertEquals(2, ended.getWrong());
	}
	
	@Test
	void forceAcceptCountsAndMovesLikeARightAnswer() throws Exception {
		main.startQuiz(chapter("c", "dog", "Hund", 2));
		// The empty answer is first shown as wrong; force accept turns it into a right one,
		// counted only as forced: empty 0, right 0, rightForced 1.
		main.submitQuizAnswer("");
		main.quizForceAccept();
		assertTrue(shownCorrect);
		assertEquals("", shownAnswer);
		assertEquals(3, stored("c", 0).getZone());
		main.fetchQuizQuestion();
		assertEquals(0, ended.getEmpty());
		assertEquals(1, ended.getRightForced());
		assertEquals(0, ended.getRight());
	}
	
	@Test
	void quizAsksOnlyReadyVocablesAndEndsAtOnceWithoutAny() throws Exception {
		VirtualChapter chapter = chapter("c", "dog", "Hund", 0);
		main.startQuiz(chapter);
		// After this right answer the vocable waits for its zone cooldown, so the second start
		// finds nothing ready and ends at once with an all-zero statistic.
		main.submitQuizAnswer("Hund");
		main.fetchQuizQuestion();
		// Cleared so the assertion below sees only the statistic from the second start.
		ended = null;
		main.startQuiz(chapter);
		assertEquals(0, ended.getRight() + ended.getWrong() + ended.getEmpty());
		assertFalse(main.quizRunning());
	}
	
	@Test
	void endingEarlyKeepsTheAnswers() throws Exception {
		main.startQuiz(chapter("c", "dog", "Hund", 0, "cat", "Katze", 0));
		// Whichever vocable is asked, its second word is the right answer; after ending early,
		// only the other vocable is still ready.
		main.submitQuizAnswer(asked.getWord(false));
		main.endQuizEarly();
		assertFalse(main.quizRunning());
		assertEquals(1, main.getChapterManager().getNumberOfReadyVocables("c"));
	}
	
	@Test
	void resetPutsEveryVocableBackInZoneZeroReadyAtOnce() throws Exception {
		VirtualChapter chapter = chapter("c", "dog", "Hund", 2);
		main.startQuiz(chapter);
		main.submitQuizAnswer("Hund");
		main.endQuiz();
		// The quiz left the vocable in zone 3 and waiting, so the reset must undo both.
		main.resetChapter(chapter);
		assertEquals(0, stored("c", 0).getZone());
		assertTrue(stored("c", 0).isReady());
	}
	
	@Test
	void editingSavesOrDropsTheEdits() throws Exception {
		VirtualChapter chapter = chapter("c", "dog", "Hund", 0);
		main.startEditing(chapter);
		assertTrue(main.chapterEditing());
		// edited is the Chapter passed to startChapterEditing. Clearing it and then ending with
		// false must leave the file's single vocable.
		edited.getVocables().clear();
		main.endEditing(false);
		assertFalse(main.chapterEditing());
		assertEquals(1, main.getChapterManager().loadChapter("c").getVocables().size());
		main.startEditing(chapter);
		edited.getVocables().add(new Vocable("cat", "Katze", "", "", "", 0, 0));
		main.endEditing(true);
		assertEquals(2, main.getChapterManager().loadChapter("c").getVocables().size());
		// The listed chapter's count follows too, not only the file.
		assertEquals(2, listed("c").getVocableNumber());
	}
	
	@Test
	void importUnderATakenNameReportsAndTakesTheNextFreeName(@TempDir Path elsewhere) throws Exception {
		chapter("c", "dog", "Hund", 0);
		// "c (2)" is taken as well, so importing c.voc must skip it and use "c (3)".
		chapter("c (2)");
		Path file = elsewhere.resolve("c.voc");
		Files.copy(main.getChapterManager().getChapterFile("c").toPath(), file);
		main.importChapter(file.toFile());
		// The collision callback receives the file under the free name inside the chapter folder.
		assertEquals(List.of(new File(folder.toFile(), "c (3).voc")), collisions);
		assertEquals("dog", main.getChapterManager().loadChapter("c (3)").getVocables().get(0).getWord(true));
		Files.copy(file, elsewhere.resolve("d.voc"));
		main.importChapter(elsewhere.resolve("d.voc").toFile());
		// "d" is free, so no new collision is reported; the four chapters are c, c (2), c (3) and
		// d.
		assertEquals(1, collisions.size());
		assertEquals(4, main.getChapterManager().getChapterList().size());
	}
	
	@Test
	void settingsAreStoredAndReadOnTheNextStart() throws Exception {
		List<Integer> zones = new ArrayList<Integer>();
		main.getListenerSubject().addZoneNumberListener(zones::add);
		main.setZoneNumber(8);
		main.setWrongStepWidth(3);
		main.setWrongCooldown(60000);
		main.setZoneCooldown(9, 2 * DAY);
		// The zone listener fires once, only for the zone-number change.
		assertEquals(List.of(8), zones);
		// A second Main reads back the preferences the first one wrote, and its file directory
		// matches the one put there in start.
		Main next = new Main(this);
		assertEquals(8, next.getZoneNumber());
		assertEquals(3, next.getWrongStepWidth());
		assertEquals(60000, next.getWrongCooldown());
		assertEquals(2 * DAY, next.getZoneCooldown(9));
		assertEquals(folder.toString(), next.getFileDirectory());
	}
	
	// UI
	
	@Override
	public void displayVoc(Vocable voc) {}
	
	@Override
	public void exit() {}
	
	@Override
	public String getFileDirectory() {
		return null;
	}
	
	@Override
	public QuizUI getQuizUI() {
		return this;
	}
	
	@Override
	public void startChapterEditing(Chapter chapter) {
		// Keeps the chapter under edit so a test can change it before calling endEditing.
		edited = chapter;
	}
	
	@Override
	public void reportImportChapterCollision(File file, File alternative) {
		// Only the alternative file is kept, for comparison with the expected free name.
		collisions.add(alternative);
	}
	
	@Override
	public void applySettings(AppSettings settings) {}
	
	@Override
	public void askQuestion(Vocable voc, boolean inverse, Chapter chapter) {
		asked = voc;
		askedInverse = inverse;
	}
	
	@Override
	public void showAnswer(Vocable voc, boolean inverse, String answer, boolean correct, Chapter chapter) {
		shownAnswer = answer;
		shownCorrect = correct;
	}
	
	@Override
	public void end(QuizStatistic statistic) {
		ended = statistic;
	}
	
}

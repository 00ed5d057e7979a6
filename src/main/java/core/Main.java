package core;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import listeners.ListenerSubject;

import settings.AppSettings;

import storage.Chapter;
import storage.ChapterManager;
import storage.VirtualChapter;

import ui.UI;
import ui.gui.ExceptionHandler;

/**
 * The context: settings, chapters, the running quiz and the chapter being edited. Vocables move up
 * and down the zones 0..zoneNumber-1 (a Leitner box): a right answer moves one zone up and makes
 * the vocable ready after that zone's cooldown, a wrong or empty one moves wrongStepWidth zones
 * down and makes it ready after the wrong cooldown.
 */
public class Main {
	
	private static final Preferences preferences = Preferences.userNodeForPackage(Main.class);
	
	private static final long MINUTE = 60000L, DAY = 24 * 60 * MINUTE;
	
	private UI ui;
	private ListenerSubject listenerSubject;
	private ChapterManager chapterManager;
	private File fileDirectory;
	private Random random = new Random();
	
	// running quiz; quizChapter is null when none runs
	private Chapter quizChapter;
	private ArrayList<Vocable> quizVocables;
	private QuizStatistic statistic;
	private Vocable quizVocable;
	private String quizAnswer;
	private boolean quizInverse;
	private int quizZoneBefore;
	
	private Chapter editedChapter;
	
	public Main(UI ui) {
		this.ui = ui;
		// Labels, text fields and tables read the font sizes when built, so they come first.
		ui.applySettings(new AppSettings());
		fileDirectory = new File(preferences.get("fileDirectory",
				new File(System.getProperty("user.home"), "Vocabulary").getPath()));
		fileDirectory.mkdirs();
		listenerSubject = new ListenerSubject();
		chapterManager = new ChapterManager(fileDirectory, listenerSubject);
	}
	
	public static Preferences getPreferences() {
		return preferences;
	}
	
	public ListenerSubject getListenerSubject() {
		return listenerSubject;
	}
	
	public ChapterManager getChapterManager() {
		return chapterManager;
	}
	
	public String getFileDirectory() {
		return fileDirectory.getPath();
	}
	
	// SETTINGS
	
	public int getZoneNumber() {
		return preferences.getInt("zoneNumber", 6);
	}
	
	public void setZoneNumber(int zoneNumber) {
		preferences.putInt("zoneNumber", zoneNumber);
		listenerSubject.fireZoneNumberChanged(zoneNumber);
	}
	
	public int getWrongStepWidth() {
		return preferences.getInt("wrongStepWidth", 1);
	}
	
	public void setWrongStepWidth(int wrongStepWidth) {
		preferences.putInt("wrongStepWidth", wrongStepWidth);
	}
	
	public long getWrongCooldown() {
		return preferences.getLong("wrongCooldown", 10 * MINUTE);
	}
	
	public void setWrongCooldown(long wrongCooldown) {
		preferences.putLong("wrongCooldown", wrongCooldown);
	}
	
	/**
	 * @param zone 1..9; by default zone n waits 2^(n-1) days
	 */
	public long getZoneCooldown(int zone) {
		return preferences.getLong("zoneCooldown" + zone, (1L << (zone - 1)) * DAY);
	}
	
	public void setZoneCooldown(int zone, long cooldown) {
		preferences.putLong("zoneCooldown" + zone, cooldown);
	}
	
	/**
	 * Applies after a restart.
	 */
	public void setLanguage(Locale locale) {
		preferences.put("language", locale.toLanguageTag());
	}
	
	public void exit() {
		try {
			preferences.flush();
		} catch (BackingStoreException e) {
			ExceptionHandler.addException(e, false, false);
		}
		System.exit(0);
	}
	
	// CHAPTERS
	
	/**
	 * Saves the chapter and updates the counts of its entry in the chapter list.
	 */
	private void saveChapter(Chapter chapter) {
		try {
			chapterManager.saveChapter(chapter);
		} catch (IOException e) {
			ExceptionHandler.addException(e, true, true);
		}
		chapter.countVocables();
		for (VirtualChapter listed : chapterManager.getChapterList()) {
			if (listed.getName().equals(chapter.getName())) {
				listed.setVocableNumber(chapter.getVocableNumber());
				listed.setReadyVocs(chapter.getReadyVocs());
				listenerSubject.fireReadyNumberChanged(listed);
			}
		}
	}
	
	private Chapter loadChapter(VirtualChapter chapter) {
		try {
			return chapterManager.loadChapter(chapter.getName());
		} catch (IOException e) {
			ExceptionHandler.addException(e, true, true);
			return null;
		}
	}
	
	/**
	 * Puts every vocable back in zone 0, ready at once.
	 */
	public void resetChapter(VirtualChapter chapter) {
		Chapter loaded = loadChapter(chapter);
		if (loaded == null) return;
		for (Vocable voc : loaded.getVocables()) {
			voc.setZone(0);
			voc.setReadyTime(0);
		}
		saveChapter(loaded);
	}
	
	/**
	 * Copies the chapter file into the folder; where its name is taken, the collision is reported
	 * and the chapter is imported under the first free name "name (2)", "name (3)" ...
	 */
	public void importChapter(File file) {
		String name = file.getName().replaceFirst("\\.[^.]*$", "");
		String freeName = name;
		for (int i = 2; chapterManager.getChapterFile(freeName).exists(); i++) {
			freeName = name + " (" + i + ")";
		}
		if (!freeName.equals(name)) {
			ui.reportImportChapterCollision(file, chapterManager.getChapterFile(freeName));
		}
		chapterManager.importChapter(file, freeName);
	}
	
	// EDITING
	
	public void startEditing(VirtualChapter chapter) {
		editedChapter = loadChapter(chapter);
		if (editedChapter != null) ui.startChapterEditing(editedChapter);
	}
	
	public boolean chapterEditing() {
		return editedChapter != null;
	}
	
	/**
	 * @param save whether the edited chapter is saved; else the edits are dropped
	 */
	public void endEditing(boolean save) {
		if (save) saveChapter(editedChapter);
		editedChapter = null;
	}
	
	// QUIZ
	
	/**
	 * Asks the chapter's ready vocables in random order.
	 */
	public void startQuiz(VirtualChapter chapter) {
		quizChapter = loadChapter(chapter);
		if (quizChapter == null) return;
		quizVocables = new ArrayList<Vocable>();
		for (Vocable voc : quizChapter.getVocables()) {
			if (voc.isReady()) quizVocables.add(voc);
		}
		Collections.shuffle(quizVocables, random);
		statistic = new QuizStatistic();
		fetchQuizQuestion();
	}
	
	public boolean quizRunning() {
		return quizChapter != null;
	}
	
	/**
	 * Asks the next vocable, in language 1 with the chapter's pLanguage1 share; when none is left,
	 * ends the quiz and shows the statistic.
	 */
	public void fetchQuizQuestion() {
		if (quizVocables.isEmpty()) {
			endQuiz();
			ui.getQuizUI().end(statistic);
			return;
		}
		quizVocable = quizVocables.remove(0);
		quizInverse = random.nextDouble() >= quizChapter.getPLanguage1();
		ui.getQuizUI().askQuestion(quizVocable, quizInverse, quizChapter);
	}
	
	/**
	 * Judges the answer: equal to the expected word (case and outer spaces aside) is right, ""
	 * is empty, anything else wrong. The vocable is moved, the chapter saved and the answer shown.
	 */
	public void submitQuizAnswer(String answer) {
		quizAnswer = answer;
		boolean correct = !answer.isEmpty() && answer.trim().equalsIgnoreCase(quizVocable.getWord(quizInverse).trim());
		if (correct) statistic.addRight();
		else if (answer.isEmpty()) statistic.addEmpty();
		else statistic.addWrong();
		quizZoneBefore = quizVocable.getZone();
		moveVocable(correct);
		ui.getQuizUI().showAnswer(quizVocable, quizInverse, answer, correct, quizChapter);
	}
	
	/**
	 * Turns the last wrong or empty answer into a forced right one.
	 */
	public void quizForceAccept() {
		statistic.forceAccept(quizAnswer.isEmpty());
		quizVocable.setZone(quizZoneBefore);
		moveVocable(true);
		ui.getQuizUI().showAnswer(quizVocable, quizInverse, quizAnswer, true, quizChapter);
	}
	
	private void moveVocable(boolean right) {
		if (right) {
			quizVocable.setZone(Math.min(quizVocable.getZone() + 1, getZoneNumber() - 1));
			quizVocable.setReadyTime(System.currentTimeMillis() + getZoneCooldown(quizVocable.getZone()));
		} else {
			quizVocable.setZone(Math.max(quizVocable.getZone() - getWrongStepWidth(), 0));
			quizVocable.setReadyTime(System.currentTimeMillis() + getWrongCooldown());
		}
		saveChapter(quizChapter);
	}
	
	/**
	 * Ends the quiz; the answers given are saved already.
	 */
	public void endQuiz() {
		quizChapter = null;
	}
	
	/**
	 * Ends a running quiz before its last vocable; what was answered stays.
	 */
	public void endQuizEarly() {
		endQuiz();
	}
	
}

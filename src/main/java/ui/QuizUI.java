/*
 * Main calls askQuestion for each vocable, showAnswer after each judged or forced answer, and end
 * when none remain.
 */
package ui;

import core.QuizStatistic;
import core.Vocable;

import storage.Chapter;

/**
 * The screens of a running quiz.
 */
public interface QuizUI {
	
	public void askQuestion(Vocable voc, boolean inverse, Chapter chapter);
	
	public void showAnswer(Vocable voc, boolean inverse, String answer, boolean correct, Chapter chapter);
	
	public void end(QuizStatistic statistic);
	
}

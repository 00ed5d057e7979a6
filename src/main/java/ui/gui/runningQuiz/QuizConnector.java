/*
 * Implements QuizUI for the GUI by routing each quiz callback to one of three panels. For each one
 * it fills the panel, switches the main frame to that view by name, and then calls onDisplay.
 */
package ui.gui.runningQuiz;

import core.QuizStatistic;
import core.Vocable;

import storage.Chapter;

import ui.QuizUI;
import ui.gui.GUI;

public class QuizConnector implements QuizUI {

    private ChapterQuizQuestion c_question;
    private ChapterQuizAnswer c_answer;
    private ChapterQuizEnd c_end;
    private GUI root;

    public QuizConnector(ChapterQuizQuestion question, ChapterQuizAnswer answer, ChapterQuizEnd end, GUI root) {
	c_question = question;
	c_answer = answer;
	c_end = end;
	this.root = root;
    }

    @Override
    public void askQuestion(Vocable voc, boolean inverse, Chapter chapter) {
	// onDisplay runs only after openView, because its focus and default-button calls need the
	// panel shown in the window.
	c_question.setQuestion(voc, inverse, chapter);
	root.getMainFrame().openView("chapterQuizQuestion");
	c_question.onDisplay();
    }

    @Override
    public void end(QuizStatistic statistic) {
	c_end.setStatistic(statistic);
	root.getMainFrame().openView("chapterQuizEnd");
	c_end.onDisplay();
    }

    @Override
    public void showAnswer(Vocable voc, boolean inverse, String answer, boolean correct, Chapter chapter) {
	c_answer.setAnswer(voc, inverse, answer, correct, chapter);
	root.getMainFrame().openView("chapterQuizAnswer");
	c_answer.onDisplay();
    }

}

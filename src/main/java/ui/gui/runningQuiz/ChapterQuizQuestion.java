/*
 * Panel that asks one quiz question, showing the word with its description, both languages and the
 * zone, and taking the typed answer. setQuestion fills it and clears the field, and onDisplay sets
 * focus. Both the submit button and Enter in the field send the trimmed text to the quiz context.
 */
package ui.gui.runningQuiz;

import core.Vocable;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingConstants;

import storage.Chapter;

import ui.gui.GUI;
import ui.gui.elements.Button;
import ui.gui.elements.Label;
import ui.gui.elements.TextField;

public class ChapterQuizQuestion extends ChapterQuiz implements ActionListener {

    /**
     * SVUID
     */
    private static final long serialVersionUID = -6446244481352402712L;

    // ELEMENTS
    private Label l_question;
    private Label l_questionLang;
    private Label l_questionDescription;
    private Label l_zone;
    private Label l_answerLang;
    private TextField t_answer;
    private Button b_submit;

    public ChapterQuizQuestion(GUI root) {
	super(root);

	// CONSTRAINTS
	c.anchor = GridBagConstraints.CENTER;

	// QUESTIONLANG
	l_questionLang = new Label("");
	c.gridx = 0;
	c.gridy = 1;
	c.gridwidth = 1;
	l_questionLang.setHorizontalAlignment(SwingConstants.RIGHT);
	add(l_questionLang, c);

	// ANSWERLANG
	l_answerLang = new Label("");
	c.gridx = 1;
	add(l_answerLang, c);

	// QUESTION
	l_question = new Label("");
	c.gridx = 0;
	c.gridy = 2;
	// gridheight stays 2 for the answer field as well, so the question and the field both span
	// rows 2 and 3; it is reset before the description row.
	c.gridheight = 2;
	l_question.setHorizontalAlignment(SwingConstants.RIGHT);
	add(l_question, c);

	// ANSWER
	t_answer = new TextField();
	c.gridx = 1;
	add(t_answer, c);

	// QUESTION DESCRIPTION
	l_questionDescription = new Label("");
	c.gridx = 0;
	c.gridy = 4;
	c.gridheight = 1;
	l_questionDescription.setHorizontalAlignment(SwingConstants.RIGHT);
	add(l_questionDescription, c);

	// SUBMIT
	b_submit = new Button("quizSubmit");
	b_submit.setHeight(Button.LARGE_HEIGHT);
	c.gridx = 1;
	c.gridy = 5;
	b_submit.addActionListener(this);
	add(b_submit, c);

	// zone
	l_zone = new Label("");
	c.gridx = 1;
	c.gridy = 6;
	add(l_zone, c);
    }

    /**
     * The question comes from the !inverse side and the answer language from the inverse side, the
     * same split the answer panel uses.
     */
    public void setQuestion(Vocable voc, boolean inverse, Chapter chapter) {
	l_question.setText(voc.getWord(!inverse));
	l_questionDescription.setText(voc.getDescription(!inverse));
	l_questionLang.setText(chapter.getLanguage(!inverse));
	l_answerLang.setText(chapter.getLanguage(inverse));
	l_zone.setText(voc.getZone() + "");
	// Empties the field so each question starts without the previous answer.
	t_answer.setText("");
	// register only once, otherwise Enter submits the answer several times
	t_answer.removeActionListener(this);
	t_answer.addActionListener(this);
    }

    public void onDisplay() {
	// Sets the default button, then requests focus on the field so typing can start at once; the
	// panel must already be in a window.
	grabFocus();
	getRootPane().setDefaultButton(b_submit);
	t_answer.requestFocusInWindow();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
	// Both sources submit the same way, with surrounding spaces removed, so " house " is sent as
	// "house".
	if (e.getSource() == b_submit)
	    root.getContext().submitQuizAnswer(t_answer.getText().trim());
	else if (e.getSource() == t_answer)
	    root.getContext().submitQuizAnswer(t_answer.getText().trim());
    }

}

/*
 * Panel shown after each answer, placing the asked word, the typed answer and the expected answer
 * side by side and marking the result in green or red. setAnswer fills it, onDisplay focuses the
 * next button, and button clicks are passed to the quiz context reached through root. The force
 * accept button is offered only when the answer was wrong.
 */
package ui.gui.runningQuiz;

import core.Vocable;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingConstants;

import storage.Chapter;

import ui.gui.GUI;
import ui.gui.elements.Button;
import ui.gui.elements.Label;
import ui.gui.elements.TextField;

public class ChapterQuizAnswer extends ChapterQuiz implements ActionListener {

    /**
     * SVUID
     */
    private static final long serialVersionUID = -6446244481352402712L;

    // ELEMENTS
    private Label l_question;
    private Label l_questionLang;
    private Label l_questionDescription;

    private Label l_answerDescription;
    private Label l_zone;
    private Label l_answerLang;
    private Label l_addDescription;
    private Label l_answer;
    private TextField t_answer;

    private Button b_next;
    private Button b_forceAccept;

    // COLORS
    private static final Color NEG_BACKGROUND_COLOR = new Color(255, 50, 50);

    public ChapterQuizAnswer(GUI root) {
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
	// The question spans rows 2 and 3 so it sits beside both the typed answer and the expected
	// answer; gridheight goes back to 1 for the answer field.
	c.gridheight = 2;
	l_question.setHorizontalAlignment(SwingConstants.RIGHT);
	add(l_question, c);

	// ANSWER
	t_answer = new TextField();
	// Read-only here, since it only shows what was submitted.
	t_answer.setEditable(false);
	c.gridx = 1;
	c.gridheight = 1;
	add(t_answer, c);

	// REAL ANSWER
	l_answer = new Label("");
	c.gridx = 1;
	c.gridy = 3;
	add(l_answer, c);

	// QUESTION DESCRIPTION
	l_questionDescription = new Label("");
	c.gridx = 0;
	c.gridy = 4;
	l_questionDescription.setHorizontalAlignment(SwingConstants.RIGHT);
	add(l_questionDescription, c);

	// ANSWER DESCRIPTION
	l_answerDescription = new Label("");
	c.gridx = 1;
	add(l_answerDescription, c);

	// FORCE ACCEPT
	b_forceAccept = new Button("forceAccept");
	b_forceAccept.setHeight(Button.LARGE_HEIGHT);
	c.gridx = 0;
	c.gridy = 5;
	b_forceAccept.addActionListener(this);
	add(b_forceAccept, c);

	// NEXT
	b_next = new Button("quizNext");
	b_next.setHeight(Button.LARGE_HEIGHT);
	c.gridx = 1;
	c.gridy = 5;
	b_next.addActionListener(this);
	add(b_next, c);

	// ADDITIONAL DESCRIPTION
	l_addDescription = new Label("");
	c.gridx = 0;
	c.gridy = 6;
	l_addDescription.setHorizontalAlignment(SwingConstants.RIGHT);
	add(l_addDescription, c);

	// ZONE
	l_zone = new Label("");
	c.gridx = 1;
	add(l_zone, c);
    }

    /**
     * inverse picks the side of the vocable: the question uses getWord(!inverse) and the expected
     * answer uses getWord(inverse), and descriptions and chapter languages are split the same way.
     */
    public void setAnswer(Vocable voc, boolean inverse, String answer, boolean correct, Chapter chapter) {
	l_question.setText(voc.getWord(!inverse));
	l_questionDescription.setText(voc.getDescription(!inverse));
	l_questionLang.setText(chapter.getLanguage(!inverse));

	l_answer.setText(voc.getWord(inverse));
	t_answer.setText(answer);
	l_answerDescription.setText(voc.getDescription(inverse));
	l_answerLang.setText(chapter.getLanguage(inverse));
	l_zone.setText(voc.getZone() + "");
	l_addDescription.setText(voc.getAdditionalDescription());

	// A correct answer gets a green border and the normal background; a wrong one gets a red
	// border and a red gradient that darkens.
	if (correct) {
	    t_answer.setToSuccess();
	    super.normalizeBackground();
	} else {
	    t_answer.setToFail();
	    super.setGradientBackground(NEG_BACKGROUND_COLOR, NEG_BACKGROUND_COLOR.darker(), GRADIENT_DIRECTION_INVERSE_DIAGONAL);
	}

	// Force accept can be clicked only after a wrong answer.
	b_forceAccept.setEnabled(!correct);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
	// Next calls fetchQuizQuestion on the context, and force accept calls quizForceAccept; any
	// other source is ignored.
	if (e.getSource() == b_next)
	    root.getContext().fetchQuizQuestion();
	else if (e.getSource() == b_forceAccept)
	    root.getContext().quizForceAccept();
    }

    /**
     * Needs the panel to be inside a window, because getRootPane returns null otherwise; once set,
     * Enter presses the next button.
     */
    public void onDisplay() {
	b_next.grabFocus();
	getRootPane().setDefaultButton(b_next);
    }

}

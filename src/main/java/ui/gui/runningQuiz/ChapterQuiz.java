/*
 * Base panel for the running quiz screens: it sets the green gradient background, a grid-bag
 * layout and a centred title in row 0 spanning two columns. Subclasses add their own rows below
 * through the shared constraints object c, and can call normalizeBackground to return to the
 * default look.
 */
package ui.gui.runningQuiz;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.SwingConstants;

import ui.gui.GUI;
import ui.gui.elements.Label;
import ui.gui.elements.Panel;

public abstract class ChapterQuiz extends Panel {

    /**
     * SVUID
     */
    private static final long serialVersionUID = 6837059436394912349L;

    private GridBagLayout layout;

    // COLORS
    private static final Color BACKGROUND_COLOR = new Color(0, 170, 0);

    // Elements
    private Label l_title;

    // CONTRAINTS
    protected GridBagConstraints c;

    // ROOT
    protected GUI root;

    public ChapterQuiz(GUI root) {
	this.root = root;
	normalizeBackground();

	layout = new GridBagLayout();
	setLayout(layout);

	// CONSTRAINTS
	c = new GridBagConstraints();
	c.insets = new Insets(3, 30, 3, 30);
	c.gridwidth = 1;
	c.gridheight = 1;
	c.weightx = 1;
	c.weighty = 1;
	c.fill = GridBagConstraints.HORIZONTAL;
	c.anchor = GridBagConstraints.NORTH;

	// TITLE
	l_title = new Label(true, "quizTitle");
	c.gridx = 0;
	c.gridy = 0;
	// The title spans both columns, and c still holds gridwidth 2 when this constructor ends, so
	// subclasses reset it before adding single-column cells.
	c.gridwidth = 2;
	l_title.setToTitle();
	l_title.setHorizontalAlignment(SwingConstants.CENTER);
	add(l_title, c);
    }

    /**
     * Subclasses also call this to restore the default gradient after they have set a different
     * background.
     */
    public void normalizeBackground() {
	setGradientBackground(BACKGROUND_COLOR, BACKGROUND_COLOR.brighter().brighter(),
		GRADIENT_DIRECTION_INVERSE_DIAGONAL);
    }

}

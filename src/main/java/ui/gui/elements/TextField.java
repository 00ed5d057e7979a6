/*
 * Styled Swing text field with a bold Tahoma font, a grey background and a black border. It also
 * has helpers to widen it and to mark its content as right or wrong with a thick green or red
 * border.
 */
package ui.gui.elements;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JTextField;

public class TextField extends JTextField {

    /**
     * SVUID
     */
    private static final long serialVersionUID = -1779805943233447784L;

    // COLORS
    private static final Color BACKGROUND_COLOR = new Color(200, 200, 200);
    private static final Color POSITIVE_COLOR = Color.GREEN;
    private static final Color NEGATIVE_COLOR = Color.RED;

    // FONTSIZE
    public static int FONT_SMALL;
    public static int FONT_MEDIUM;
    public static int FONT_LARGE;

    /**
     * The font size is read from FONT_MEDIUM when the field is built, so FONT_MEDIUM must be set
     * before fields are created for that size to apply.
     */
    public TextField() {
	setFont(new Font("Tahoma", Font.BOLD, FONT_MEDIUM));
	setBackground(BACKGROUND_COLOR);
	setBorder(BorderFactory.createLineBorder(Color.black));
    }

    public TextField(String content) {
	this();
	setText(content);
    }

    public void setFontSize(int size) {
	setFont(new Font("Tahoma", Font.BOLD, size));
    }

    /**
     * Raises the minimum width, but grows the preferred width only when it is smaller: with width
     * 100, a preferred width of 80 becomes 100 while 120 is kept.
     */
    public void setMinWidth(int width) {
	setMinimumSize(new Dimension(width, getMinimumSize().height));
	if (getPreferredSize().width < width)
	    setPreferredSize(new Dimension(width, getPreferredSize().height));
    }

    public void setToSuccess() {
	setBorder(BorderFactory.createLineBorder(POSITIVE_COLOR, 5));
    }

    public void setToFail() {
	setBorder(BorderFactory.createLineBorder(NEGATIVE_COLOR, 5));
    }

}

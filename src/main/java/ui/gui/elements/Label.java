/*
 * A JLabel in bold Tahoma whose text is either used as given or looked up as a language key, which
 * then also supplies a tooltip. It can be switched to a small plain description font or to a title
 * font.
 */
package ui.gui.elements;

import java.awt.Font;

import javax.swing.JLabel;

import languages.Language;

public class Label extends JLabel
{
	private static final long serialVersionUID = 5742858256199923308L;
	
	/**
	 * Font sizes are read whenever a label is built or restyled, so changes affect only labels
	 * created or restyled afterwards.
	 */
	public static int FONT_SMALL;
	public static int FONT_MEDIUM;
	public static int FONT_LARGE;
	public static int FONT_MINI = 10;
	
	public Label(String content)
	{
		super(content);
		
		setFont(new Font("Tahoma", Font.BOLD, FONT_SMALL));
	}
	
	public Label(boolean staticText, String content)
	{
		this(staticText, content, false);
	}
	
	public Label(boolean staticText, String content, boolean right)
	{
		// With staticText the content is a language key, and it is looked up for both the text and
		// the tooltip below.
		this(staticText ? Language.getString(content) : content);
		
		if (right)
		{
			setHorizontalAlignment(JLabel.RIGHT);
		}
		if (staticText)
		{
			setToolTipText(Language.getTooltip(content));
		}
	}
	
	public void setToDescription()
	{
		setFont(new Font("Tahoma", Font.PLAIN, FONT_MINI));
	}
	
	public void setToTitle()
	{
		setFont(new Font("Tahoma", Font.BOLD, FONT_MEDIUM));
	}
}

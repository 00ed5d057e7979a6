package ui.gui.elements;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;

import languages.Language;

/* GENERAL DESCRIPTION
 * 
 * The superclass Button extends JButton and gets the following formatting:
 * - text and tooltip taken from the language files by key
 * - custom background color
 * - no line around the button unless it has the focus
 */
public class Button extends JButton implements FocusListener
{
	protected static final Color BACKGROUND_COLOR = new Color(60, 90, 180);
	
	/**
	 * Used to avoid serialization warning
	 */
	private static final long serialVersionUID = 1540528241729786270L;
	
	public static final int LARGE_HEIGHT = 40;
	public static final int SMALL_HEIGHT = 20;
	public static final int MEDIUM_HEIGHT = 30;
	
	public Button(String key)
	{
		super(Language.getString(key));
		setBackground(BACKGROUND_COLOR);
		setForeground(Color.white);
		
		setFocusPainted(false);
		setFont(new Font("Tahoma", Font.BOLD, 12));
		// The border is built once but only painted while focused; focusGained and focusLost
		// toggle it.
		setBorder(BorderFactory.createMatteBorder(1, 3, 1, 3, BACKGROUND_COLOR.brighter().brighter()));
		setBorderPainted(false);
		// The look and feel does not fill the content area; paintComponent fills the background
		// itself, so the custom colour and the mouseover change show.
		setContentAreaFilled(false);
		setOpaque(true);
		setToolTipText(Language.getTooltip(key));
		
		// the background color brightens on mouseover
		this.addMouseListener(new MouseAdapter(){
			 public void mouseEntered(MouseEvent e)
			 {
				 // Mouseover brightens the button once more; leaving restores the base colour.
				 Button.this.setBackground(BACKGROUND_COLOR.brighter());
			 }
			 
			 public void mouseExited(MouseEvent e)
			 {
				 Button.this.setBackground(BACKGROUND_COLOR);
			 }
		});
		addFocusListener(this);
		
		// Called after text and font are set, so the frozen preferred width fits this text. Later
		// text changes do not widen the button, because the preferred size is now fixed.
		setHeight(SMALL_HEIGHT);
	}
	
	/**
	 * Fills the whole button with its background color before the regular painting
	 * @param g
	 */
	protected void paintComponent(Graphics g)
	{
		// Fill first, then paint text and icon on top.
		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		
		super.paintComponent(g);
	}
	
	/**
	 * Just making the border visible (to indicate focus) when the button is in focus
	 * @param e
	 */
	@Override
	public void focusGained(FocusEvent e)
	{
		setBorderPainted(true);
	}

	@Override
	public void focusLost(FocusEvent e)
	{
		setBorderPainted(false);
	}
	
	/**
	 * Method to change the height of the button without needing to care about width.
	 * Changes the preferred and the minimum height.
	 * @param height
	 */
	public void setHeight(int height)
	{
		// Keeps the current preferred and minimum widths and replaces only the heights.
		super.setPreferredSize(new Dimension(getPreferredSize().width, height));
		super.setMinimumSize(new Dimension(getMinimumSize().width, height));
	}
}

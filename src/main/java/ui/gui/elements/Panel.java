/*
 * Extends JPanel with an optional two-colour linear gradient background. setGradientBackground
 * stores the second colour and direction and makes the panel non-opaque. paintComponent then fills
 * the gradient before normal painting. disableGradientBackground clears the second colour, and the
 * panel goes back to a plain opaque fill.
 */
package ui.gui.elements;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/**
 * The panel object with minor improvements such as background gradients
 *
 */
public class Panel extends JPanel
{
	private static final long serialVersionUID = -6820439625967902167L;
	/**
	 * A non-null value here is what switches gradient painting on.
	 */
	private Color bgGradientColor2 = null;
	
	public static final int GRADIENT_DIRECTION_VERTICAL = 0,
							GRADIENT_DIRECTION_HORIZONTAL = 1,
							GRADIENT_DIRECTION_DIAGONAL = 2,
							GRADIENT_DIRECTION_INVERSE_DIAGONAL = 3;
	private int gradientDirection;
	
	public void setGradientBackground(Color color1, Color color2, int gradientDirection)
	{
		// A non-opaque panel does not have its background filled by the superclass painting, so
		// the gradient drawn first stays visible.
		setOpaque(false);
		setBackground(color1);
		bgGradientColor2 = color2;
		
		// Only the four direction constants 0 to 3 are accepted.
		if (gradientDirection < 0 || gradientDirection > 3)
		{
			throw new IllegalArgumentException("invalid gradientDirection");
		}
		
		this.gradientDirection = gradientDirection;
	}
	
	public void disableGradientBackground()
	{
		bgGradientColor2 = null;
		setOpaque(true);
	}
	
	protected void paintComponent(Graphics g)
	{
		if (bgGradientColor2 != null)
		{
            Graphics2D g2d = (Graphics2D) g;
            g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            
            Point p1 = null;
            Point p2 = null;
            
            // Every direction except the inverse diagonal starts at the top-left corner. For a
            // 200x100 panel, horizontal ends at (200,0), vertical at (0,100) and diagonal at
            // (200,100).
            if (gradientDirection == GRADIENT_DIRECTION_HORIZONTAL || gradientDirection == GRADIENT_DIRECTION_VERTICAL || gradientDirection == GRADIENT_DIRECTION_DIAGONAL)
            {
            	p1 = new Point(0, 0);
            	
            	if (gradientDirection == GRADIENT_DIRECTION_HORIZONTAL)
            	{
            		p2 = new Point(getWidth(), 0);
            	}
            	else if (gradientDirection == GRADIENT_DIRECTION_VERTICAL)
            	{
            		p2 = new Point(0, getHeight());
            	}
            	else if (gradientDirection == GRADIENT_DIRECTION_DIAGONAL)
            	{
            		p2 = new Point(getWidth(), getHeight());
            	}
            }
            else if (gradientDirection == GRADIENT_DIRECTION_INVERSE_DIAGONAL)
            {
            	// The inverse diagonal runs from the top-right corner to the bottom-left corner.
            	p1 = new Point(getWidth(), 0);
            	p2 = new Point(0, getHeight());
            }
            
            // The first colour is the one stored as the background by setGradientBackground, and
            // it blends into the second colour along p1→p2.
            GradientPaint gp = new GradientPaint(p1, getBackground(), p2, bgGradientColor2);
            g2d.setPaint(gp);
            g2d.fillRect(0, 0, getWidth(), getHeight());
		}
		
		super.paintComponent(g);
	}
}

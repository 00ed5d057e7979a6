package ui.gui.elements;

import java.awt.Color;
import java.awt.Image;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;

import ui.gui.ExceptionHandler;

public class ImageButton extends JButton
{
	/**
	 * Used to avoid serialization warning
	 */
	private static final long serialVersionUID = 1540528241729786270L;
	
	
	public ImageButton(String path, Color background)
	{
		super();
		
		try
		{
			// The path is resolved through the class's resources.
			Image bg = ImageIO.read(getClass().getResource(path));
			
			setIcon(new ImageIcon(bg));
		}
		catch (IOException e)
		{
			// A read error is reported, and the button stays without an icon.
			ExceptionHandler.addException(e, true, false);
		}
		
		// only the image is shown, without button background, focus line or border
		setContentAreaFilled(false);
		setFocusPainted(false);
		setBorderPainted(false);
	}
}

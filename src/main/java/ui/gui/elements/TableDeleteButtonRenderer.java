/*
 * Table button renderer that shows the delete image from the classpath and the "delete" tooltip.
 * If the image cannot be read, the error goes to the exception handler and the renderer has no
 * icon.
 */
package ui.gui.elements;

import java.awt.Image;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import languages.Language;

import ui.gui.ExceptionHandler;

public class TableDeleteButtonRenderer extends TableButtonRenderer
{	
	private static final long serialVersionUID = 7996800645969990983L;

	public TableDeleteButtonRenderer()
	{
		super();
		
		try
		{
			Image bg = ImageIO.read(getClass().getResource("/images/delete.png"));
			
			setIcon(new ImageIcon(bg));
		}
		catch (IOException e)
		{
			ExceptionHandler.addException(e, true, false);
		}
		
		setToolTipText(Language.getTooltip("delete"));
	}
}

/*
 * Table button renderer that shows a 20×20 edit icon loaded from the classpath and a localized
 * tooltip.
 */
package ui.gui.elements;

import java.awt.Image;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import languages.Language;

import ui.gui.ExceptionHandler;

public class TableEditButtonRenderer extends TableButtonRenderer {

    /**
     * SVUID
     */
    private static final long serialVersionUID = 7996800645969990983L;

    public TableEditButtonRenderer() {
	try {
	    Image bg = ImageIO.read(getClass().getResource("/images/edit.png"));
	    setIcon(new ImageIcon(bg.getScaledInstance(20, 20, Image.SCALE_AREA_AVERAGING)));
	} catch (IOException e) {
	    // If the image cannot be read, the error goes to ExceptionHandler and the renderer carries
	    // on without an icon; the tooltip below is still set.
	    ExceptionHandler.addException(e, true, false);
	}
	setToolTipText(Language.getTooltip("edit"));
    }

}

/*
 * Information panel that stacks, top to bottom, a localized header, a clickable project link, a
 * privacy note and a short license text on a diagonal blue gradient. Clicking the link label opens
 * the project web page in the system browser through Desktop.
 */
package ui.gui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URI;

import javax.swing.BoxLayout;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import languages.Language;

import ui.gui.elements.Label;
import ui.gui.elements.Panel;

public class Information extends Panel {
	
	private static final long serialVersionUID = 6079965871559592793L;
	
	private static final Color BACKGROUND_COLOR = new Color(153, 204, 255);
	
	private Label head, link, foot, privacy;
	private BoxLayout layout;
	
	public Information() {
		
		// Keeps 30 pixels of margin on each side of the stacked labels.
		this.setBorder(new EmptyBorder(5, 30, 5, 30));
		
		layout = new BoxLayout(this, BoxLayout.Y_AXIS);
		this.setLayout(layout);
		this.setGradientBackground(BACKGROUND_COLOR, BACKGROUND_COLOR.darker().darker(), GRADIENT_DIRECTION_DIAGONAL);
		
		// Fills the header's placeholders with the release, date and author values.
		head = new Label(Language.getString("info_top", "Alpha 1.0.0", "2018-05-27", "Max Mustermann"));
		head.setVerticalAlignment(SwingConstants.TOP);
		this.add(head);
		
		link = new Label(Language.getString("link", "https://vocab.example/"));
		link.setVerticalAlignment(SwingConstants.TOP);
		link.addMouseListener(new MouseListener() {
			
			@Override
			public void mouseReleased(MouseEvent e) {}
			
			@Override
			public void mousePressed(MouseEvent e) {}
			
			@Override
			public void mouseExited(MouseEvent e) {}
			
			@Override
			public void mouseEntered(MouseEvent e) {}
			
			@Override
			public void mouseClicked(MouseEvent e) {
				openLink();
			}
		});
		// The hand cursor marks the label as clickable.
		link.setCursor(new Cursor(Cursor.HAND_CURSOR));
		this.add(link);
		
		privacy = new Label(Language.getString("privacy"));
		this.add(privacy);
		
		// The two line breaks set the license text apart from the labels above it.
		foot = new Label("<html><br><br><p>" + Language.getString("license_short") + "</p></html>");
		this.add(foot);
		
	}
	
	private void openLink() {
		try {
			URI target = new URI("https://vocab.example/");
			// Any failure, such as a malformed URI or a platform without browse support, goes to
			// ExceptionHandler instead of escaping the mouse handler.
			Desktop.getDesktop().browse(target);
		} catch (Exception e) {
			ExceptionHandler.addException(e, true, false);
		}
	}
	
}

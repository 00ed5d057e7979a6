package ui.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Leaves the program through the GUI when the window is closed.
 */
public class GUIListener extends WindowAdapter {
	
	private GUI root;
	
	public GUIListener(GUI root) {
		this.root = root;
	}
	
	@Override
	public void windowClosing(WindowEvent e) {
		root.exit();
	}
	
}

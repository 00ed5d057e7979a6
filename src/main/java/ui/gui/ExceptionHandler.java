package ui.gui;

import java.util.ArrayList;

import javax.swing.JOptionPane;

import languages.Language;

/**
 * Reports exceptions: each is printed, shown at once on request, and kept on request to be listed
 * again when the program is left.
 */
public class ExceptionHandler {
	
	private static final ArrayList<Exception> kept = new ArrayList<Exception>();
	
	public static void addException(Exception e, boolean show, boolean keep) {
		e.printStackTrace();
		if (keep) kept.add(e);
		if (show) {
			JOptionPane.showMessageDialog(null, e.toString(), Language.getString("error"), JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * Lists the kept exceptions and asks whether to quit anyway.
	 * @return true when the user stays; false, with no dialog, when nothing was kept
	 */
	public static boolean finalShow() {
		if (kept.isEmpty()) return false;
		StringBuilder list = new StringBuilder();
		for (Exception e : kept) {
			list.append(e).append('\n');
		}
		return JOptionPane.showConfirmDialog(null, Language.getString("finalShowMessage", list),
				Language.getString("error"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE) != JOptionPane.YES_OPTION;
	}
	
}

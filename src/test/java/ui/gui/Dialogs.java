package ui.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: answers each dialog that the code under test opens with the next queued answer (or
 * closes it when none is queued), and keeps the messages of the option panes.
 */
public class Dialogs {
	
	public static final List<String> messages = new CopyOnWriteArrayList<String>();
	private static final ConcurrentLinkedQueue<Consumer<JDialog>> answers = new ConcurrentLinkedQueue<Consumer<JDialog>>();
	
	static {
		Thread watcher = new Thread(Dialogs::watch);
		watcher.setDaemon(true);
		watcher.start();
	}
	
	/**
	 * Queues an option pane answer, such as JOptionPane.YES_OPTION; input, where not null, is
	 * typed into an input dialog first.
	 */
	public static void answer(int option, String input) {
		handle(dialog -> {
			JOptionPane pane = all(dialog, JOptionPane.class).get(0);
			if (input != null) pane.setInputValue(input);
			pane.setValue(option);
		});
	}
	
	public static void handle(Consumer<JDialog> action) {
		answers.add(action);
	}
	
	public static <T> List<T> all(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component child : container.getComponents()) {
			if (type.isInstance(child)) found.add(type.cast(child));
			if (child instanceof Container) found.addAll(all((Container) child, type));
		}
		return found;
	}
	
	private static void watch() {
		Set<Window> seen = Collections.newSetFromMap(new WeakHashMap<Window, Boolean>());
		while (true) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing() && seen.add(window)) {
					JDialog dialog = (JDialog) window;
					for (JOptionPane pane : all(dialog, JOptionPane.class)) {
						messages.add(String.valueOf(pane.getMessage()));
					}
					Consumer<JDialog> answer = answers.poll();
					SwingUtilities.invokeLater(() -> {
						if (answer != null) answer.accept(dialog);
						else dialog.dispose();
					});
				}
			}
		}
	}
	
}

/*
 * Gets the list entry whose counts Main.saveChapter just updated.
 */
package listeners;

import storage.VirtualChapter;

public interface ReadyNumberChangeListener {
	
	public void updateReadyNumber(VirtualChapter chapter);
	
}

/*
 * Callback that is handed one chapter to act upon.
 */
package listeners;

import storage.VirtualChapter;

public interface ChapterActionButtonListener {
	
	public void chapterActionPerformed(VirtualChapter chapter);
	
}

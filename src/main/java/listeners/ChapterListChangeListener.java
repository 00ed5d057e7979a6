/*
 * Called by ListenerSubject after ChapterManager has reread its chapter folder.
 */
package listeners;

public interface ChapterListChangeListener {
	
	public void chapterListChanged();
	
}

/*
 * Keeps one list of listeners per kind of change and, when the matching fire method runs, calls
 * each registered listener in the order it was added. ChapterManager fires the list change after
 * rereading its folder; Main fires the ready number after saving a chapter and the zone number
 * after storing that setting.
 */
package listeners;

import java.util.ArrayList;

import storage.VirtualChapter;

/**
 * Holds the registered listeners and tells them of each change.
 */
public class ListenerSubject {
	
	private ArrayList<ChapterListChangeListener> chapterListChangeListeners = new ArrayList<ChapterListChangeListener>();
	private ArrayList<ReadyNumberChangeListener> readyNumberChangeListeners = new ArrayList<ReadyNumberChangeListener>();
	private ArrayList<ZoneNumberListener> zoneNumberListeners = new ArrayList<ZoneNumberListener>();
	
	/**
	 * A listener added twice is called twice, and none is ever removed.
	 */
	public void addChapterListChangeListener(ChapterListChangeListener l) {
		chapterListChangeListeners.add(l);
	}
	
	public void addReadyNumberChangeListener(ReadyNumberChangeListener l) {
		readyNumberChangeListeners.add(l);
	}
	
	public void addZoneNumberListener(ZoneNumberListener l) {
		zoneNumberListeners.add(l);
	}
	
	public void fireChapterListChanged() {
		for (ChapterListChangeListener l : chapterListChangeListeners) {
			l.chapterListChanged();
		}
	}
	
	public void fireReadyNumberChanged(VirtualChapter chapter) {
		for (ReadyNumberChangeListener l : readyNumberChangeListeners) {
			l.updateReadyNumber(chapter);
		}
	}
	
	public void fireZoneNumberChanged(int n) {
		for (ZoneNumberListener l : zoneNumberListeners) {
			l.setZoneNumber(n);
		}
	}
	
}

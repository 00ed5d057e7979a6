package storage;

import core.Vocable;

import java.util.ArrayList;

/**
 * A chapter with its vocables.
 */
public class Chapter extends VirtualChapter {
	
	private ArrayList<Vocable> vocables = new ArrayList<Vocable>();
	
	public Chapter(String name, String language1, String language2, double pLanguage1,
			long sinceTimestamp, boolean active) {
		super(name, language1, language2, pLanguage1, sinceTimestamp, active);
	}
	
	public ArrayList<Vocable> getVocables() {
		return vocables;
	}
	
	/**
	 * @param language1 true for language 1, false for language 2
	 */
	public String getLanguage(boolean language1) {
		return language1 ? getLanguage1() : getLanguage2();
	}
	
	/**
	 * Sets the number of vocables and of ready vocables from the vocables.
	 */
	public void countVocables() {
		int ready = 0;
		for (Vocable voc : vocables) {
			if (voc.isReady()) ready++;
		}
		setVocableNumber(vocables.size());
		setReadyVocs(ready);
	}
	
}

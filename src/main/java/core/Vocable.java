package core;

/**
 * One vocable: a word in each language of its chapter, a description for each, an additional
 * description, its zone (0 for a new vocable) and the time from which it is ready again.
 */
public class Vocable {
	
	private String word1, word2, description1, description2, additionalDescription;
	private int zone;
	private long readyTime;
	
	public Vocable(String word1, String word2, String description1, String description2,
			String additionalDescription, int zone, long readyTime) {
		this.word1 = word1;
		this.word2 = word2;
		this.description1 = description1;
		this.description2 = description2;
		this.additionalDescription = additionalDescription;
		this.zone = zone;
		this.readyTime = readyTime;
	}
	
	/**
	 * @param language1 true for the word in the chapter's language 1, false for language 2
	 */
	public String getWord(boolean language1) {
		return language1 ? word1 : word2;
	}
	
	public void setWord(boolean language1, String word) {
		if (language1) word1 = word;
		else word2 = word;
	}
	
	public String getDescription(boolean language1) {
		return language1 ? description1 : description2;
	}
	
	public void setDescription(boolean language1, String description) {
		if (language1) description1 = description;
		else description2 = description;
	}
	
	public String getAdditionalDescription() {
		return additionalDescription;
	}
	
	public void setAdditionalDescription(String additionalDescription) {
		this.additionalDescription = additionalDescription;
	}
	
	public int getZone() {
		return zone;
	}
	
	public void setZone(int zone) {
		this.zone = zone;
	}
	
	public long getReadyTime() {
		return readyTime;
	}
	
	public void setReadyTime(long readyTime) {
		this.readyTime = readyTime;
	}
	
	public boolean isReady() {
		return readyTime <= System.currentTimeMillis();
	}
	
}

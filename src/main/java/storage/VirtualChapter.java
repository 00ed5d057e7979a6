/*
 * Holds a chapter's header as stored in the first line of its file, plus two counts that are never
 * written there: vocableNumber and readyVocs. Chapter.countVocables fills them on load, and
 * Main.saveChapter copies them into the list entry with the same name.
 */
package storage;

/**
 * A chapter's data without its vocables.
 */
public class VirtualChapter {
	
	/**
	 * name is the file name without its extension; ChapterManager.getChapterFile builds the path
	 * from it.
	 */
	private String name, language1, language2;
	/**
	 * Share (0..1) of the questions that are asked in language 1.
	 */
	private double pLanguage1;
	/**
	 * Milliseconds since the epoch; ChapterManager.createChapter sets it to the moment of
	 * creation.
	 */
	private long sinceTimestamp;
	private boolean active;
	/**
	 * The constructor leaves both at 0 until countVocables or the setters change them.
	 */
	private int vocableNumber, readyVocs;
	
	public VirtualChapter(String name, String language1, String language2, double pLanguage1,
			long sinceTimestamp, boolean active) {
		this.name = name;
		this.language1 = language1;
		this.language2 = language2;
		this.pLanguage1 = pLanguage1;
		this.sinceTimestamp = sinceTimestamp;
		this.active = active;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Changes only this object; ChapterManager.renameChapter calls it after moving the file.
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	public String getLanguage1() {
		return language1;
	}
	
	public void setLanguage1(String language1) {
		this.language1 = language1;
	}
	
	public String getLanguage2() {
		return language2;
	}
	
	public void setLanguage2(String language2) {
		this.language2 = language2;
	}
	
	public double getPLanguage1() {
		return pLanguage1;
	}
	
	public void setPLanguage1(double pLanguage1) {
		this.pLanguage1 = pLanguage1;
	}
	
	public long getSinceTimestamp() {
		return sinceTimestamp;
	}
	
	public void setSinceTimestamp(long sinceTimestamp) {
		this.sinceTimestamp = sinceTimestamp;
	}
	
	public boolean isActive() {
		return active;
	}
	
	public void setActive(boolean active) {
		this.active = active;
	}
	
	public int getVocableNumber() {
		return vocableNumber;
	}
	
	public void setVocableNumber(int vocableNumber) {
		this.vocableNumber = vocableNumber;
	}
	
	public int getReadyVocs() {
		return readyVocs;
	}
	
	public void setReadyVocs(int readyVocs) {
		this.readyVocs = readyVocs;
	}
	
}

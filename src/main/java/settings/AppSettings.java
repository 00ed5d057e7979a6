package settings;

/**
 * Font sizes that the UI applies before any view is built.
 */
public class AppSettings {
	
	public int getFontSizeSmall() {
		return 14;
	}
	
	public int getFontSizeMedium() {
		return 18;
	}
	
	public int getFontSizeLarge() {
		return 26;
	}
	
}

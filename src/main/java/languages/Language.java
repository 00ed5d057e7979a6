package languages;

import core.Main;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Localized texts from the bundles in /languages, in the language stored in the preferences
 * (English when none is stored).
 */
public class Language {
	
	public static final Locale[] LANGUAGES = {Locale.ENGLISH, Locale.GERMAN};
	
	private static final Locale locale = Locale.forLanguageTag(
			Main.getPreferences().get("language", Locale.ENGLISH.toLanguageTag()));
	
	// Without fallback, so English is not replaced by the system's language.
	private static final ResourceBundle bundle = ResourceBundle.getBundle("languages.language", locale,
			ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES));
	
	public static Locale getLocale() {
		return locale;
	}
	
	/**
	 * The text under key, with the arguments put in its numbered placeholders.
	 */
	public static String getString(String key, Object... args) {
		return new MessageFormat(bundle.getString(key), locale).format(args);
	}
	
	/**
	 * The text under key + "_tooltip", or null where the bundle has none.
	 */
	public static String getTooltip(String key) {
		return bundle.containsKey(key + "_tooltip") ? getString(key + "_tooltip") : null;
	}
	
}

/*
 * Checks that LTEST prints the quiz statistic text in the language stored in the preferences. It
 * runs LTEST in a separate JVM with the same classpath and preferences root. The test stores
 * English, then German, and the finally block stores English again so later runs start in English.
 */
package test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import core.Main;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ui.gui.GUI;

public class LTESTTest {
	
	@TempDir
	Path folder;
	
	/** Runs LTEST as a program of its own, with the preferences of this test run. */
	private static String runLTEST() throws Exception {
		// Flushing writes the stored language out so the child JVM sees it.
		Main.getPreferences().flush();
		Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"),
				"-Djava.util.prefs.userRoot=" + System.getProperty("java.util.prefs.userRoot"), "test.LTEST")
				.redirectError(ProcessBuilder.Redirect.DISCARD).start();
		String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
		process.waitFor();
		return out;
	}
	
	@Test
	void printsTheQuizStatisticTextInTheStoredLanguage() throws Exception {
		Main.getPreferences().put("fileDirectory", folder.toString());
		Main main = new Main(new GUI());
		main.setLanguage(Locale.ENGLISH);
		assertEquals("1 right ({1} of them forced)", runLTEST());
		try {
			main.setLanguage(Locale.GERMAN);
			assertEquals("1 richtig ({1} davon erzwungen)", runLTEST());
		} finally {
			main.setLanguage(Locale.ENGLISH);
			Main.getPreferences().flush();
		}
	}
	
}

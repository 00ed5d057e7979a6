/*
 * Checks that the English and German language bundles on the classpath define exactly the same
 * keys. Each bundle is read as UTF-8 and its keys are compared as sorted sets, so their order in
 * the files does not matter.
 */
package languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

public class LanguageTest {
	
	private static TreeSet<Object> keys(String bundle) throws Exception {
		Properties properties = new Properties();
		properties.load(new InputStreamReader(LanguageTest.class.getResourceAsStream("/languages/" + bundle),
				StandardCharsets.UTF_8));
		return new TreeSet<Object>(properties.keySet());
	}
	
	@Test
	void bothLanguagesHoldTheSameKeys() throws Exception {
		assertEquals(keys("language.properties"), keys("language_de.properties"));
	}
	
}

/*
 * Tests ChapterManager on a temporary folder: a chapter's data surviving a save and reload,
 * refusal of taken names on create and rename, and listing of the readable chapters when one file
 * can't be parsed. Each test gets a new manager, and every chapter-list change notification is
 * recorded in changes so tests can count them.
 */
package storage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import core.Vocable;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import listeners.ListenerSubject;

import ui.gui.Dialogs;

public class ChapterManagerTest {
	
	@TempDir
	Path folder;
	
	private ListenerSubject listenerSubject = new ListenerSubject();
	private ChapterManager manager;
	private List<String> changes = new ArrayList<String>();
	
	@BeforeEach
	void start() {
		manager = new ChapterManager(folder.toFile(), listenerSubject);
		listenerSubject.addChapterListChangeListener(() -> changes.add("changed"));
	}
	
	@Test
	void chapterDataAndVocablesSurviveSavingAndUpdating() throws Exception {
		assertTrue(manager.createChapter("Tiere"));
		Chapter chapter = manager.loadChapter("Tiere");
		// Every vocable field gets a distinct value, including an empty description and a non-zero
		// zone and ready time, so any field lost in the round trip shows up.
		chapter.getVocables().add(new Vocable("Bär", "ours", "", "l'ours brun", "mammal", 4, 123L));
		manager.saveChapter(chapter);
		VirtualChapter listed = manager.getChapterList().get(0);
		listed.setLanguage1("Deutsch");
		listed.setLanguage2("Français");
		listed.setPLanguage1(0.25);
		listed.setActive(false);
		listed.setSinceTimestamp(42L);
		manager.updateChapter(listed);
		
		Chapter loaded = manager.loadChapter("Tiere");
		assertEquals("Deutsch", loaded.getLanguage(true));
		assertEquals("Français", loaded.getLanguage(false));
		assertEquals(0.25, loaded.getPLanguage1());
		assertFalse(loaded.isActive());
		assertEquals(42L, loaded.getSinceTimestamp());
		Vocable voc = loaded.getVocables().get(0);
		assertEquals("Bär", voc.getWord(true));
		assertEquals("ours", voc.getWord(false));
		assertEquals("", voc.getDescription(true));
		assertEquals("l'ours brun", voc.getDescription(false));
		assertEquals("mammal", voc.getAdditionalDescription());
		assertEquals(4, voc.getZone());
		assertEquals(123L, voc.getReadyTime());
		assertEquals(1, loaded.getVocableNumber());
		// The create, save and update calls together must give exactly two change notifications.
		assertEquals(2, changes.size());
	}
	
	@Test
	void takenNamesAreRefused() throws Exception {
		manager.createChapter("a");
		manager.createChapter("b");
		assertFalse(manager.createChapter("a"));
		// Index 1 is "b", the second chapter created.
		VirtualChapter b = manager.getChapterList().get(1);
		assertFalse(manager.renameChapter(b, "a"));
		assertEquals("b", b.getName());
		assertTrue(manager.renameChapter(b, "c"));
		assertEquals(List.of("a", "c"), manager.getChapterList().stream().map(VirtualChapter::getName).toList());
		// Renaming moves the file, so the old b.voc is gone.
		assertFalse(Files.exists(folder.resolve("b.voc")));
	}
	
	@Test
	void anUnreadableChapterIsReportedAndTheOthersAreListed() throws Exception {
		manager.createChapter("good");
		// The third field is not a number, so this chapter file cannot be read.
		Files.writeString(folder.resolve("bad.voc"), "en\tde\tnot a number\t0\ttrue\n");
		Dialogs.messages.clear();
		// A new manager rescans the folder; the bad file is reported in a dialog, whose message
		// Dialogs keeps, and is left out of the list.
		manager = new ChapterManager(folder.toFile(), listenerSubject);
		assertEquals(1, manager.getChapterList().size());
		assertEquals("good", manager.getChapterList().get(0).getName());
		assertTrue(Dialogs.messages.get(0).contains("bad.voc"), Dialogs.messages.toString());
		// Reading the bad chapter still throws.
		assertThrows(IOException.class, () -> manager.getNumberOfReadyVocables("bad"));
	}
	
}

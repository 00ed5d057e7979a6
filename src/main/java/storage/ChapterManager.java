package storage;

import core.Vocable;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listeners.ListenerSubject;

import ui.gui.ExceptionHandler;

/**
 * Keeps each chapter as a UTF-8 text file, named after the chapter, in the chapter folder. The
 * first line holds language 1, language 2, pLanguage1, sinceTimestamp and the active flag, each
 * further line one vocable: both words, both descriptions, the additional description, the zone
 * and the ready time; fields are separated by tabs. Each change of a chapter's data or of the list
 * fires chapterListChanged.
 */
public class ChapterManager {
	
	private static final String EXTENSION = ".voc";
	
	private File directory;
	private ListenerSubject listenerSubject;
	private ArrayList<VirtualChapter> chapterList;
	
	public ChapterManager(File directory, ListenerSubject listenerSubject) {
		this.directory = directory;
		this.listenerSubject = listenerSubject;
		readChapterList();
	}
	
	/**
	 * The chapters of the folder, sorted by name; a chapter file that cannot be read is reported
	 * and left out.
	 */
	public ArrayList<VirtualChapter> getChapterList() {
		return chapterList;
	}
	
	private void readChapterList() {
		chapterList = new ArrayList<VirtualChapter>();
		File[] files = directory.listFiles((dir, name) -> name.endsWith(EXTENSION));
		if (files == null) return;
		Arrays.sort(files);
		for (File file : files) {
			String name = file.getName();
			try {
				chapterList.add(loadChapter(name.substring(0, name.length() - EXTENSION.length())));
			} catch (IOException e) {
				ExceptionHandler.addException(e, true, true);
			}
		}
	}
	
	private void changed() {
		readChapterList();
		listenerSubject.fireChapterListChanged();
	}
	
	public File getChapterFile(String name) {
		return new File(directory, name + EXTENSION);
	}
	
	public Chapter loadChapter(String name) throws IOException {
		List<String> lines = Files.readAllLines(getChapterFile(name).toPath(), StandardCharsets.UTF_8);
		try {
			String[] data = lines.get(0).split("\t", -1);
			Chapter chapter = new Chapter(name, data[0], data[1], Double.parseDouble(data[2]),
					Long.parseLong(data[3]), Boolean.parseBoolean(data[4]));
			for (String line : lines.subList(1, lines.size())) {
				String[] v = line.split("\t", -1);
				chapter.getVocables().add(new Vocable(v[0], v[1], v[2], v[3], v[4], Integer.parseInt(v[5]),
						Long.parseLong(v[6])));
			}
			chapter.countVocables();
			return chapter;
		} catch (RuntimeException e) {
			throw new IOException("Chapter file " + getChapterFile(name) + " cannot be read", e);
		}
	}
	
	public int getNumberOfReadyVocables(String name) throws IOException {
		return loadChapter(name).getReadyVocs();
	}
	
	private static String dataLine(VirtualChapter chapter) {
		return String.join("\t", chapter.getLanguage1(), chapter.getLanguage2(), String.valueOf(chapter.getPLanguage1()),
				String.valueOf(chapter.getSinceTimestamp()), String.valueOf(chapter.isActive()));
	}
	
	/**
	 * Stores the chapter with its vocables.
	 */
	public void saveChapter(Chapter chapter) throws IOException {
		ArrayList<String> lines = new ArrayList<String>();
		lines.add(dataLine(chapter));
		for (Vocable voc : chapter.getVocables()) {
			lines.add(String.join("\t", voc.getWord(true), voc.getWord(false), voc.getDescription(true),
					voc.getDescription(false), voc.getAdditionalDescription(), String.valueOf(voc.getZone()),
					String.valueOf(voc.getReadyTime())));
		}
		Files.write(getChapterFile(chapter.getName()).toPath(), lines, StandardCharsets.UTF_8);
	}
	
	/**
	 * Stores the chapter's data and keeps the vocables of its file.
	 */
	public void updateChapter(VirtualChapter chapter) {
		try {
			List<String> lines = Files.readAllLines(getChapterFile(chapter.getName()).toPath(), StandardCharsets.UTF_8);
			lines.set(0, dataLine(chapter));
			Files.write(getChapterFile(chapter.getName()).toPath(), lines, StandardCharsets.UTF_8);
		} catch (IOException e) {
			ExceptionHandler.addException(e, true, true);
		}
		changed();
	}
	
	/**
	 * @return false when a chapter of that name exists already
	 */
	public boolean renameChapter(VirtualChapter chapter, String name) {
		if (getChapterFile(name).exists()) return false;
		try {
			Files.move(getChapterFile(chapter.getName()).toPath(), getChapterFile(name).toPath());
			chapter.setName(name);
		} catch (IOException e) {
			ExceptionHandler.addException(e, true, true);
		}
		changed();
		return true;
	}
	
	/**
	 * Creates an active chapter with no vocables.
	 * @return false when a chapter of that name exists already
	 */
	public boolean createChapter(String name) {
		if (getChapterFile(name).exists()) return false;
		try {
			saveChapter(new Chapter(name, "", "", 0.5, System.currentTimeMillis(), true));
		} catch (IOException e) {
			ExceptionHandler.addException(e, true, true);
		}
		changed();
		return true;
	}
	
	public void deleteChapter(VirtualChapter chapter) {
		getChapterFile(chapter.getName()).delete();
		changed();
	}
	
	/**
	 * Copies a chapter file into the folder as the chapter name.
	 */
	public void importChapter(File file, String name) {
		try {
			Files.copy(file.toPath(), getChapterFile(name).toPath());
		} catch (IOException e) {
			ExceptionHandler.addException(e, true, true);
		}
		changed();
	}
	
}

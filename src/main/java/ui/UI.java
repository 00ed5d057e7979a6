package ui;

import core.Vocable;

import java.io.File;

import settings.AppSettings;

import storage.Chapter;

/**
 * What the context needs of a user interface.
 */
public interface UI {
	
	public void displayVoc(Vocable voc);
	
	public void exit();
	
	/**
	 * Lets the user choose a folder; null when cancelled.
	 */
	public String getFileDirectory();
	
	public QuizUI getQuizUI();
	
	public void startChapterEditing(Chapter chapter);
	
	public void reportImportChapterCollision(File file, File alternative);
	
	public void applySettings(AppSettings settings);
	
}

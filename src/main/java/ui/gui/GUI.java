/*
 * Main Swing window: a split pane with a navigation panel on the left and a MainFrame whose views
 * are switched by name on the right. main creates the GUI, builds a Main context around it, hands
 * the context back and only then calls init, so the context is set before the window and its
 * panels are built. The menu-opening methods first go through leaveActivity, which asks the user
 * before a running quiz or unsaved chapter edits are abandoned. Quiz screens are reached through a
 * QuizConnector built from MainFrame's quiz views, and applySettings copies font sizes into static
 * fields of the element classes.
 */
package ui.gui;

import core.Main;
import core.Vocable;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import languages.Language;

import settings.AppSettings;

import storage.Chapter;

import ui.QuizUI;
import ui.UI;
import ui.gui.elements.Label;
import ui.gui.elements.Table;
import ui.gui.elements.TextField;
import ui.gui.runningQuiz.QuizConnector;

public class GUI extends JFrame implements UI {
	
	private static final long serialVersionUID = 5204259202026250630L;

	private Main context;
	
	private GUIListener listener;
	
	private Navigation navigation;
	private MainFrame mainFrame;
	private JSplitPane splitPane;
	
	/**
	 * Shares of the split pane's width given to the navigation side when it is collapsed or
	 * expanded.
	 */
	private static final double navWidthClosed = 0.05;
	private static final double navWidthOpened = 0.2;
	
	private QuizConnector quizConnector;
	
	// The JavaFX chart needs GTK 3; where GTK 2 is installed too, Swing's look and feel would load
	// GTK 2 first and JavaFX could not start.
	static {
		System.setProperty("jdk.gtk.version", "3");
	}
	
	
	public static void main(String[] args) {
		
		try {
			GUI gui = new GUI();
			Main context = new Main(gui);
			gui.setContext(context);
			gui.init();
		} catch (Exception e) {
			ExceptionHandler.addException(e, true, true);
		}
		
	}
	
	public void init() {
		
		// Created before initWindow, which registers it as the window listener.
		this.listener = new GUIListener(this);
		
		// File choosers and option dialogs created after this use the application's locale.
		JFileChooser.setDefaultLocale(Language.getLocale());
		JOptionPane.setDefaultLocale(Language.getLocale());
		this.initWindow();
		
	}
	
	public Main getContext() {
		return context;
	}
	
	private void initWindow() {
		
		try {
			// If the system look and feel cannot be set, the exception goes to ExceptionHandler
			// and the window is still built with the current look.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException
				| UnsupportedLookAndFeelException e) {
			ExceptionHandler.addException(e, false, false);
		}
		
		this.setTitle(Language.getString("title"));
		this.setSize(1000, 700);
		this.addWindowListener(listener);
		// Swing itself does nothing on close; closing is left to the registered window listener.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		
		splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		navigation = new Navigation(this);
		mainFrame = new MainFrame(this);
		splitPane.setLeftComponent(navigation);
		splitPane.setRightComponent(mainFrame);
		// A zero divider size leaves no handle to drag, so the split is set through
		// showNavigation.
		splitPane.setDividerSize(0);
		this.getContentPane().add(splitPane);
		
		// Built after mainFrame because it takes MainFrame's quiz question, answer and end views.
		this.quizConnector = new QuizConnector(this.mainFrame.getChapterQuizQuestion(), this.mainFrame.getChapterQuizAnswer(), this.mainFrame.getChapterQuizEnd(), this);
		
		this.setVisible(true);
		// Only once the window is shown does the split pane have the width the share is taken of.
		this.showNavigation(true);
		
	}

	@Override
	public void displayVoc(Vocable voc) {}

	public void setContext(Main context) {
		this.context = context;
	}
	
	@Override
	public void exit() {
		// Quits only if leaveActivity agrees and ExceptionHandler.finalShow returns false;
		// otherwise the window stays open.
		if (this.leaveActivity() && !ExceptionHandler.finalShow()) {
			this.dispose();
			context.exit();
		}
	}
	
	public void openSettings() {
		if (this.leaveActivity()) {
			mainFrame.openView("settings");
		}
	}
	
	public void startQuiz() {
		if (this.leaveActivity()) {
			mainFrame.openView("quizMenu");
		}
	}
	
	public void openMainMenu() {
		if (this.leaveActivity()) {
			mainFrame.openView("mainMenu");
		}
	}
	
	public void openInformation() {
		if (this.leaveActivity()) {
			mainFrame.openView("information");
		}
	}
	
	public void openChapterEditor() {
		if (this.leaveActivity()) {
			mainFrame.openView("chapterEditorMenu");
		}
	}
	
	public void openChapterMetaEditor() {
		if (this.leaveActivity()) {
			mainFrame.openView("chapterMetaEditor");
		}
	}
	
	public void showNavigation(boolean show) {
		// A double divider location is a proportion of the pane's width, and the same value as
		// resize weight splits extra width on resizing in that ratio; with 0.2, the navigation
		// side gets 20 percent.
		this.splitPane.setDividerLocation(show ? navWidthOpened : navWidthClosed);
		this.splitPane.setResizeWeight(show ? navWidthOpened : navWidthClosed);
	}

	@Override
	public String getFileDirectory() {
		JFileChooser fc = new JFileChooser();
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		fc.setDialogTitle(Language.getString("directoryChooserTitle"));
		if (fc.showDialog(this, Language.getString("directoryChooserApprove")) == JFileChooser.APPROVE_OPTION) {
			return fc.getSelectedFile().toString();
		}
		return null;
	}
	
	public void showInfoDialog(String message, String title) {
		JOptionPane.showMessageDialog(this, message, title, JOptionPane.INFORMATION_MESSAGE);
	}
	
	public void showErrorDialog(String message, String title) {
		JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
	}
	
	public MainFrame getMainFrame() {
		return mainFrame;
	}

	@Override
	public QuizUI getQuizUI() {
		return quizConnector;
	}
	
	public boolean leaveActivity() {
		
		// A running quiz is ended early only after OK; Cancel or closing the dialog keeps it
		// running and blocks the switch.
		if(this.context.quizRunning()) {
			
			if (JOptionPane.showConfirmDialog(this, Language.getString("escapeRunningQuiz"), Language.getString("escapeActivityDialog"), JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
				context.endQuizEarly();
				return true;
			}
			return false;
			
		}
		
		else if(this.context.chapterEditing()) {
			
			// With no unsaved changes no dialog is shown and the method returns true.
			if(this.mainFrame.getChapterEditor().isChanged()) {
				
				int answer = JOptionPane.showConfirmDialog(this, Language.getString("escapeChapterEditSave"), Language.getString("escapeActivityDialog"), JOptionPane.YES_NO_CANCEL_OPTION);
				// Yes ends editing with saving and No without it; Cancel or closing the dialog
				// keeps the editor open and blocks the switch.
				if(answer == JOptionPane.YES_OPTION) {
					this.context.endEditing(true);
					return true;
				} else if(answer == JOptionPane.NO_OPTION) {
					this.context.endEditing(false);
					return true;
				} else return false;
				
			}
			
		}
		
		return true;
		
	}

	@Override
	public void startChapterEditing(Chapter chapter) {
		// Sets the chapter before the view opens, and does not pass through leaveActivity.
		this.mainFrame.getChapterEditor().setChapter(chapter);
		this.mainFrame.openView("chapterEditor");
	}
	
	@Override
	public void reportImportChapterCollision(File file, File alternative) {
		// The alternative path is shown as the dialog's prefilled input value.
		JOptionPane.showInputDialog(this, Language.getString("importChapterCollisionMessage"), Language.getString("importChapterCollisionTitle"), JOptionPane.PLAIN_MESSAGE, null, null, alternative.toPath().toString());
	}

	@Override
	public void applySettings(AppSettings settings) {
		
		// Copies the small, medium and large sizes into the static font fields of TextField, Label
		// and Table.
		TextField.FONT_SMALL = settings.getFontSizeSmall();
		TextField.FONT_MEDIUM = settings.getFontSizeMedium();
		TextField.FONT_LARGE = settings.getFontSizeLarge();
		
		Label.FONT_SMALL = settings.getFontSizeSmall();
		Label.FONT_MEDIUM = settings.getFontSizeMedium();
		Label.FONT_LARGE = settings.getFontSizeLarge();
		
		Table.FONT_SMALL = settings.getFontSizeSmall();
		Table.FONT_MEDIUM = settings.getFontSizeMedium();
		Table.FONT_LARGE = settings.getFontSizeLarge();
		
	}
	
}

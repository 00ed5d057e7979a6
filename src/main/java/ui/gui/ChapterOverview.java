/*
 * Shows one ChapterBox per active chapter in a vertically scrolling grid, and passes clicks on
 * their action buttons to a ChapterActionButtonListener. The constructor builds the grid through
 * initChapters and then registers with the context's listener subject. A chapter-list change
 * rebuilds every box, while a ready-number change refreshes only the matching box. The type value,
 * QUIZ or EDITOR, is handed to each box it creates.
 */
package ui.gui;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import listeners.ChapterActionButtonListener;
import listeners.ChapterListChangeListener;
import listeners.ReadyNumberChangeListener;

import storage.VirtualChapter;

import ui.gui.elements.Panel;

public class ChapterOverview extends JScrollPane implements ActionListener, ReadyNumberChangeListener,
																	ChapterListChangeListener {
	
	private static final long serialVersionUID = -589592233110884251L;
	
	private Panel contentPanel;
	private GridBagLayout layout;
	private GUI root;
	private ArrayList<ChapterBox> chapters = null;
	
	private ChapterActionButtonListener actionListener;
	
	private static final Color BACKGROUND_COLOR = new Color(140, 140, 140);
	private JLabel l_filler;
	
	public static final int QUIZ = 0;
	public static final int EDITOR = 1;
	
	private int type;
	
	
	public ChapterOverview(GUI root, ChapterActionButtonListener l, int type) {
		this.root = root;
		this.actionListener = l;
		// Only QUIZ and EDITOR are accepted; any other value fails before a component is built.
		if (type != QUIZ && type != EDITOR) throw new IllegalArgumentException("Illegal type " + type);
		this.type = type;
		
		contentPanel = new Panel();
		contentPanel.setGradientBackground(BACKGROUND_COLOR, BACKGROUND_COLOR.darker(), Panel.GRADIENT_DIRECTION_VERTICAL);
		this.setViewportView(contentPanel);
		this.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		this.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		
		layout = new GridBagLayout();
		contentPanel.setLayout(layout);
		
		// A wheel notch or arrow click moves 16 pixels instead of the scroll bar's default step.
		this.getVerticalScrollBar().setUnitIncrement(16);
		
		this.initChapters();
		
		// Registered after initChapters, so events cannot arrive before the chapters list exists.
		this.root.getContext().getListenerSubject().addReadyNumberChangeListener(this);
		this.root.getContext().getListenerSubject().addChapterListChangeListener(this);
		
	}
	
	
	private void initChapters() {
		
		// Drops the boxes of an earlier build so that a rebuild does not stack new rows under old
		// ones.
		contentPanel.removeAll();
		this.chapters = new ArrayList<ChapterBox>();
		
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(3, 0, 3, 0);
		c.gridwidth = 1;
		c.gridheight = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridy = 0;
		c.weighty = 0;
		ChapterBox currentBox;
		for (VirtualChapter chapter : root.getContext().getChapterManager().getChapterList()) {
			if (chapter.isActive()) {
				try {
					// Stores the ready vocable count on the chapter before its box is built; if
					// reading the count throws an IOException, that chapter gets no box and the
					// exception is handed to ExceptionHandler.
					chapter.setReadyVocs(root.getContext().getChapterManager().getNumberOfReadyVocables(chapter.getName()));
					currentBox = new ChapterBox(chapter, this, contentPanel, c, type);
					this.chapters.add(currentBox);
				} catch (IOException e) {
					ExceptionHandler.addException(e, true, true);
				}
			}
		}
		
		// An empty label with weighty 1 takes all spare height, which pushes the boxes to the top
		// of the viewport.
		l_filler = new JLabel("");
		c.weighty = 1;
		contentPanel.add(l_filler, c);
		
	}
	
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// Finds the box whose action button fired; the first match wins, so at most one listener
		// call is made.
		for (ChapterBox ch : chapters) {
			if (ch.isActionButton(e.getSource())) {
				actionListener.chapterActionPerformed(ch.getChapter());
				break;
			}
		}
	}


	@Override
	public void updateReadyNumber(VirtualChapter chapter) {
		for (ChapterBox chapterBox : chapters) {
			// Compared by identity, so only a box holding this very VirtualChapter instance is
			// refreshed, and an equal but separate object is ignored.
			if (chapterBox.getChapter() == chapter) {
				chapterBox.refreshData();
				break;
			}
		}
	}


	@Override
	public void chapterListChanged() {
		this.initChapters();
	}
	
}

/*
 * Final quiz panel that shows the results as two text lines and as a JavaFX pie chart embedded in
 * Swing, with a button back to the main menu. setStatistic fills both views, and onDisplay focuses
 * the back button. A click on that button ends the quiz in the context and then opens the main
 * menu.
 */
package ui.gui.runningQuiz;

import core.QuizStatistic;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingConstants;

import javafx.application.Platform;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.embed.swing.JFXPanel;
import javafx.geometry.Side;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.chart.PieChart;

import languages.Language;

import ui.gui.GUI;
import ui.gui.elements.Button;
import ui.gui.elements.Label;
import ui.gui.elements.TButton;

public class ChapterQuizEnd extends ChapterQuiz implements ActionListener {

    /**
     * SVUID
     */
    private static final long serialVersionUID = -8823683921315258694L;

    // ELEMENTS
    private Label l_right;
    private Label l_wrong;
    private Button b_back;
    private JFXPanel graphs;
    private PieChart pc;

    public ChapterQuizEnd(GUI root) {
	super(root);

	// CONSTRAINTS
	c.anchor = GridBagConstraints.CENTER;

	// PIECHART
	graphs = new JFXPanel();
	// Non-opaque so the panel's gradient shows around the embedded JavaFX chart.
	graphs.setOpaque(false);
	c.gridx = 0;
	c.gridwidth = 2;
	c.gridy = 1;
	// The chart sits under a Group scene root and is kept in pc, so setStatistic can replace its
	// data later.
	Scene scene = new Scene(new Group());
	pc = new PieChart();
	pc.setLegendSide(Side.RIGHT);
	((Group) scene.getRoot()).getChildren().add(pc);
	graphs.setScene(scene);
	add(graphs, c);

	// STATISTIC
	l_right = new Label("");
	c.gridx = 0;
	c.gridy = 2;
	c.gridwidth = 1;
	add(l_right, c);

	l_wrong = new Label("");
	c.gridx = 1;
	add(l_wrong, c);

	// BACKTOMENU
	b_back = new TButton("quizBackToMenu", 4);
	b_back.setHeight(Button.LARGE_HEIGHT);
	c.gridx = 1;
	c.gridy = 3;
	b_back.addActionListener(this);
	add(b_back, c);
    }

    public void setStatistic(final QuizStatistic statistic) {
	// The right line includes forced answers: with 7 right and 2 forced it shows 9, followed by 2.
	l_right.setText(Language.getString("quizStatisticRight", statistic.getRight() + statistic.getRightForced(),
		statistic.getRightForced()));
	l_right.setHorizontalAlignment(SwingConstants.CENTER);
	l_wrong.setText(Language.getString("quizStatisticWrong", statistic.getWrong(), statistic.getEmpty()));
	l_wrong.setHorizontalAlignment(SwingConstants.CENTER);

	// The chart is a JavaFX node, so its data is set on the JavaFX application thread through
	// runLater; statistic is final so the runnable can read it.
	Platform.runLater(new Runnable() {
	    @Override
	    public void run() {
		// One slice for each outcome (right, right forced, wrong and empty), each with a localized
		// label.
		ObservableList<PieChart.Data> pc_data = FXCollections.observableArrayList(new PieChart.Data(Language
			.getString("right"), statistic.getRight()), new PieChart.Data(
			Language.getString("rightForced"), statistic.getRightForced()), new PieChart.Data(Language
			.getString("wrong"), statistic.getWrong()), new PieChart.Data(Language
			.getString("empty"), statistic.getEmpty()));
		
		pc.setData(pc_data);
	    }
	});
	
    }

    @Override
    public void actionPerformed(ActionEvent e) {
	if (e.getSource() == b_back) {
	    root.getContext().endQuiz();
	    root.openMainMenu();
	}
    }

    /**
     * Called after the panel is shown; Enter then presses the back button.
     */
    public void onDisplay() {
	b_back.grabFocus();
	getRootPane().setDefaultButton(b_back);
    }

}

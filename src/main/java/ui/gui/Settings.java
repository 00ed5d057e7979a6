/*
 * Settings panel in a two-column GridBagLayout, with labels on the left and editors on the right,
 * one row per option; each change is written to the Main context at once. Rows cover the file
 * directory, the number of zones, the wrong step width, the wrong cooldown, nine per-zone
 * cooldowns and the language. The zone-count scroll bar only writes to the context, and the count
 * label and ZoneBoxes follow through setZoneNumber, the listener call this panel registers for.
 * Changing the directory or the language stores the value, shows a restart notice and calls exit.
 */
package ui.gui;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Locale;

import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import languages.Language;

import listeners.ZoneNumberListener;

import ui.gui.elements.ComboBox;
import ui.gui.elements.DayHourMinuteSpinner;
import ui.gui.elements.Label;
import ui.gui.elements.NumberSpinner;
import ui.gui.elements.Panel;
import ui.gui.elements.ScrollBar;
import ui.gui.elements.TextField;

public class Settings extends Panel implements ZoneNumberListener, ChangeListener, ActionListener {

	private static final long serialVersionUID = 6079965871559592793L;
	
	private GridBagLayout layout;
	private static final Color BACKGROUND_COLOR = new Color(153, 204, 255);
	private TextField t_fileDirectory;
	private Label l_fileDirectory, l_title, l_zones, s_l_zones, l_wrongMove, l_wrongCooldown,
				  l_language;
	private ScrollBar s_zones;
	private GUI root;
	private ZoneBox[] zb_zones;
	private DayHourMinuteSpinner dhms_wrongCooldown;
	private NumberSpinner ns_wrongMove;
	private ComboBox<Locale> cb_language;
	
	public Settings(GUI root) {

		this.root = root;

		this.setGradientBackground(BACKGROUND_COLOR, BACKGROUND_COLOR.darker().darker(),
				GRADIENT_DIRECTION_DIAGONAL);
		
		layout = new GridBagLayout();
		this.setLayout(layout);
		
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(3, 30, 3, 30);
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weightx = 0;
		// Every row gets the same small vertical weight, so spare height is spread across the
		// rows.
		c.weighty = 0.1;
		c.fill = GridBagConstraints.HORIZONTAL;
		// NORTH holds only for the title; later rows reset the anchor to CENTER.
		c.anchor = GridBagConstraints.NORTH;
		
		l_title = new Label(true, "settings");
		l_title.setToTitle();
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 2;
		this.add(l_title, c);
		
		l_fileDirectory = new Label(true, "fileDirectory");
		l_fileDirectory.setHorizontalAlignment(SwingConstants.RIGHT);
		c.anchor = GridBagConstraints.CENTER;
		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 1;
		c.weightx = 0;
		this.add(l_fileDirectory, c);
		
		t_fileDirectory = new TextField();
		t_fileDirectory.setText(root.getContext().getFileDirectory());
		t_fileDirectory.setFontSize(TextField.FONT_SMALL);
		// The field is read-only; clicking it is the only way to change the directory.
		t_fileDirectory.setEditable(false);
		c.gridx = 1;
		c.gridy = 1;
		c.weightx = 1;
		t_fileDirectory.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// A cancelled chooser returns null and nothing is changed.
				String fileDirectory = root.getFileDirectory();
				if (fileDirectory != null) {
					t_fileDirectory.setText(fileDirectory);
					root.getContext().getPreferences().put("fileDirectory", fileDirectory);
					root.showInfoDialog(Language.getString("restartRequired"), Language.getString("infoDialogTitle"));
					// If leaveActivity declines, the window stays open while the new directory is
					// already stored.
					root.exit();
				}
			}
		});
		this.add(t_fileDirectory, c);
		
		l_zones = new Label(true, "numberOfZones");
		l_zones.setHorizontalAlignment(SwingConstants.RIGHT);
		c.gridx = 0;
		c.gridy = 2;
		// Spans rows 2 and 3, beside both the count label and the scroll bar.
		c.gridheight = 2;
		c.weightx = 0;
		this.add(l_zones, c);
		
		s_l_zones = new Label(String.valueOf(root.getContext().getZoneNumber()));
		c.gridheight = 1;
		c.gridx = 1;
		this.add(s_l_zones, c);
		
		s_zones = new ScrollBar(false, 2, 10, 1, root.getContext().getZoneNumber());
		c.gridx = 1;
		c.gridy = 3;
		s_zones.addAdjustmentListener(new AdjustmentListener() {
			
			@Override
			public void adjustmentValueChanged(AdjustmentEvent e) {
				// Each adjustment, including those fired while the knob is dragged, is written
				// straight to the context.
				root.getContext().setZoneNumber(e.getValue());
			}
			
		});
		this.add(s_zones, c);
		
		//Wrong move
		l_wrongMove = new Label(true, "backMove");
		l_wrongMove.setHorizontalAlignment(SwingConstants.RIGHT);
		c.gridx = 0;
		c.gridy = 4;
		this.add(l_wrongMove, c);
		
		ns_wrongMove = new NumberSpinner(root.getContext().getWrongStepWidth(), 0, 10, 1);
		ns_wrongMove.addChangeListener(this);
		c.gridx = 1;
		this.add(ns_wrongMove, c);
		
		//Wrong cooldown
		l_wrongCooldown = new Label(true, "backCooldown");
		l_wrongCooldown.setHorizontalAlignment(SwingConstants.RIGHT);
		c.gridx = 0;
		c.gridy = 5;
		this.add(l_wrongCooldown, c);
		
		dhms_wrongCooldown = new DayHourMinuteSpinner(root.getContext().getWrongCooldown());
		dhms_wrongCooldown.addChangeListener(this);
		c.gridx = 1;
		this.add(dhms_wrongCooldown, c);
		
		//Zones
		zb_zones = new ZoneBox[9];
		for(int i = 0; i < zb_zones.length; i++) {
			zb_zones[i] = new ZoneBox(i + 1, 6 + i, c, this, root, i < root.getContext().getZoneNumber() - 1);
		}
		
		//Language
		l_language = new Label(true, "language");
		l_language.setHorizontalAlignment(SwingConstants.RIGHT);
		c.gridx = 0;
		// The last ZoneBox leaves gridy at 14, so the language row lands on row 15.
		c.gridy++;
		this.add(l_language, c);
		
		cb_language = new ComboBox<Locale>(Language.LANGUAGES);
		cb_language.setSelectedItem(Language.getLocale());
		cb_language.addActionListener(this);
		c.gridx = 1;
		this.add(cb_language, c);
		
		// Registered last, once zb_zones exists, since setZoneNumber walks it.
		root.getContext().getListenerSubject().addZoneNumberListener(this);

	}

	@Override
	public void setZoneNumber(int n) {
		s_l_zones.setText(String.valueOf(n));
		for(int i = 0; i < zb_zones.length; i++) {
			// Same rule as in the constructor: with n = 3, only the boxes for zones 1 and 2 are
			// enabled.
			zb_zones[i].setEnabled(i < n - 1);
		}
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Identity picks which setting to write; the cooldown editor is a group of several
		// spinners, so equalsAnySpinner matches any of them.
		if(ns_wrongMove == e.getSource()) root.getContext().setWrongStepWidth((Integer) ns_wrongMove.getValue());
		else if(dhms_wrongCooldown.equalsAnySpinner(e.getSource())) {
			root.getContext().setWrongCooldown(dhms_wrongCooldown.getTimestamp());
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == cb_language) {
			// The context gets the new locale first; the restart notice and exit follow, and exit
			// can still be declined in leaveActivity.
			root.getContext().setLanguage((Locale) cb_language.getSelectedItem());
			root.showInfoDialog(Language.getString("restartRequired"), Language.getString("infoDialogTitle"));
			root.exit();
		}
	}
	
}

/*
 * One settings row for a single zone's cooldown: a title label carrying the zone number and a day,
 * hour and minute spinner group, added to the Settings panel at the given grid row. Spinner
 * changes are written to the context under this zone's number, and setEnabled turns the pickers on
 * or off.
 */
package ui.gui;

import java.awt.GridBagConstraints;

import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import ui.gui.elements.DayHourMinuteSpinner;
import ui.gui.elements.Label;

public class ZoneBox implements ChangeListener {

	private Label l_title;
	private GUI root;
	private int zoneNumber;
	private DayHourMinuteSpinner spinnerGroup;

	public ZoneBox(int zoneNumber, int gridy, GridBagConstraints c, Settings parent,
			GUI root, boolean enabled) {

		this.root = root;
		this.zoneNumber = zoneNumber;

		l_title = new Label(true, "cooldownPerZone");
		// Appends the zone number; zone 3 gives the localized title followed by " 3".
		l_title.setText(l_title.getText() + " " + zoneNumber);
		l_title.setHorizontalAlignment(SwingConstants.RIGHT);
		c.gridx = 0;
		// Writes gridx and gridy into the constraints object it shares with Settings, which keeps
		// using it afterwards.
		c.gridy = gridy;
		parent.add(l_title, c);

		spinnerGroup = new DayHourMinuteSpinner(root.getContext().getZoneCooldown(zoneNumber));
		c.gridx = 1;
		spinnerGroup.addChangeListener(this);
		setEnabled(enabled);
		parent.add(spinnerGroup, c);

	}

	public void setEnabled(boolean enable) {
		spinnerGroup.setPickersEnabled(enable);
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		if(spinnerGroup.equalsAnySpinner(e.getSource())) {
			// Every change in any spinner of the group rewrites this zone's cooldown with the
			// group's combined timestamp.
			root.getContext().setZoneCooldown(zoneNumber, spinnerGroup.getTimestamp());
		}
	}

}

/*
 * Shows a duration in milliseconds as three spinners for days, hours and minutes under small
 * labels, and converts the spinner values back to milliseconds in getTimestamp. One change
 * listener can be registered on all three spinners. The equals methods then let that listener
 * identify which spinner sent an event.
 */
package ui.gui.elements;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeListener;

/**
 * Different number spinners to select a timestamp consisting of days, hours and minutes
 *
 */
public class DayHourMinuteSpinner extends JPanel
{
	private static final long serialVersionUID = -6990708031020064486L;

	private NumberSpinner s_days, s_hours, s_minutes;
	private Label l_days, l_hours, l_minutes;
	
	private GridLayout layout;
	
	public DayHourMinuteSpinner(long timestamp)
	{
		super();
		
		layout = new GridLayout(2, 3);
		setLayout(layout);
		
		// Integer division drops seconds and milliseconds. For example, 93,780,000 ms gives 1563
		// minutes, which gives 3 minutes, 26 hours, 2 hours and finally 1 day.
		timestamp /= 60000;
		int minutes = (int)(timestamp % 60);
		
		timestamp /= 60;
		int hours = (int)(timestamp % 24);
		
		timestamp /= 24;
		int days = (int)timestamp;
		
		l_days = new Label(true, "days");
		l_days.setToDescription();
		l_days.setHorizontalAlignment(JLabel.CENTER);
		add(l_days);
		l_hours = new Label(true, "hours");
		l_hours.setToDescription();
		l_hours.setHorizontalAlignment(JLabel.CENTER);
		add(l_hours);
		l_minutes = new Label(true, "minutes");
		l_minutes.setToDescription();
		l_minutes.setHorizontalAlignment(JLabel.CENTER);
		add(l_minutes);
		
		// Days are limited to 0–365, hours to 0–23 and minutes to 0–59.
		s_days = new NumberSpinner(days, 0, 365, 1);
		add(s_days);
		s_hours = new NumberSpinner(hours, 0, 23, 1);
		add(s_hours);
		s_minutes = new NumberSpinner(minutes, 0, 59, 1);
		add(s_minutes);
	}
	
	public void addChangeListener(ChangeListener l)
	{
		s_days.addChangeListener(l);
		s_hours.addChangeListener(l);
		s_minutes.addChangeListener(l);
	}
	
	public void setPickersEnabled(boolean enable)
	{
		s_days.setEnabled(enable);
		s_hours.setEnabled(enable);
		s_minutes.setEnabled(enable);
	}
	
	public boolean equalsDaySpinner(Object ns)
	{
		// Compares by identity, as needed when matching an event's source object.
		if (s_days == ns)
		{
			return true;
		}
		
		return false;
	}
	
	public boolean equalsHourSpinner(Object ns)
	{
		if (s_hours == ns)
		{
			return true;
		}
		
		return false;
	}
	
	public boolean equalsMinuteSpinner(Object ns)
	{
		if (s_minutes == ns)
		{
			return true;
		}
		
		return false;
	}
	
	public boolean equalsAnySpinner(Object ns)
	{
		if (equalsDaySpinner(ns) || equalsHourSpinner(ns) || equalsMinuteSpinner(ns))
		{
			return true;
		}
		
		return false;
	}
	
	public long getTimestamp()
	{
		// The long literal keeps the product in long arithmetic: 365 days is 31,536,000,000 ms,
		// which exceeds the int range.
		return 60000L * ( (Integer)s_minutes.getValue() +
				60 * ( (Integer)s_hours.getValue() +
				24 * ( (Integer)s_days.getValue())));
	}
}

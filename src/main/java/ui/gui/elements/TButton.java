package ui.gui.elements;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/* GENERAL DESCRIPTION
 * 
 * The superclass TButton is the only buttons that should be used in the tutorial context.
 * Additionally, this class forces you to enter a tutorial step number.
 * Each step number should be used only once; a later button with the same number replaces the earlier one in the static list.
 */
public class TButton extends Button
{
	private static final long serialVersionUID = -7698353271404859007L;
	
	/**
	 * Registry of tutorial buttons indexed by step; 15 slots, steps 0..14.
	 */
	private static TButton[] tb_list = new TButton[15];
	
	private static final Color BLINK_COLOR = new Color(200, 0, 0);
	
	public static TButton getTButton(int index)
	{
		// Returns null for a step with no button yet.
		return tb_list[index];
	}
	
	public void addTutorialListener(ActionListener l)
	{
		addActionListener(l);
	}
	
	/**
	 * Method to make a button blink to draw the user's attention
	 */
	public void blink()
	{
		// Ticks every 500 ms. Six ticks alternate red and normal for three flashes; the seventh
		// restores the base colour and stops the timer.
		Timer timer = new Timer(500, new ActionListener() {
			private int count = 0;
			private boolean on = true;
			
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if (count >= 6)
				{
					TButton.this.setBackground(BACKGROUND_COLOR);
					
					((Timer)e.getSource()).stop();
				}
				else
				{
					TButton.this.setBackground(on ? BLINK_COLOR : BACKGROUND_COLOR);
					on = !on;
					count++;
				}
			}
		});
		
		timer.start();
	}
	
	/**
	 * More than 15 steps are not provided
	 * @param key
	 * @param step
	 */
	public TButton(String key, int step)
	{
		super(key);
		
		// Steps 0..14 are valid. A negative step passes this check but fails at the array store
		// with an index exception.
		if (step >= 15)
		{
			throw new IllegalArgumentException("Illegal tutorial step");
		}
		
		tb_list[step] = this;
	}
}

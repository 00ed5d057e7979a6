/*
 * Told the new zone count after Main.setZoneNumber stored it.
 */
package listeners;

public interface ZoneNumberListener {
	
	public void setZoneNumber(int n);
	
}

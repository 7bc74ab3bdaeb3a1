package cme.interfaces;

import holder.Map;

public interface TrafficJunctionInterface {

	/**
	 * Adding needs the road grid; deleting works from the map and the click point alone.
	 */
	public boolean addTrafficLight(Map map, boolean[][] roadMatrix, int cursorX, int cursorY);

	public boolean deleteTrafficLight(Map map, int cursorX, int cursorY);

	public boolean addJunction(Map map, boolean[][] roadMatrix, int cursorX, int cursorY);

	public boolean deleteJunction(Map map, int cursorX, int cursorY);

}

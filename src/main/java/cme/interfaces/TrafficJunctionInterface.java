package cme.interfaces;

import holder.Map;

public interface TrafficJunctionInterface {

	/**
	 * Adding needs the road grid; deleting works from the map and dimensions alone.
	 */
	public boolean addTrafficLight(Map map, boolean[][] roadMatrix, int roadWidth, int roadHeight);

	public boolean deleteTrafficLight(Map map, int roadWidth, int roadHeight);

	public boolean addJunction(Map map, boolean[][] roadMatrix, int roadWidth, int roadHeight);

	public boolean deleteJunction(Map map, int roadWidth, int roadHeight);

}

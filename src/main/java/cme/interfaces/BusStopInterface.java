package cme.interfaces;

import java.util.Vector;

public interface BusStopInterface {
	/**
	 * Shares the depot's name; it receives the bus stop Vector, the road grid and the click point,
	 * returning success.
	 */
	public boolean addBusDepot(Vector busStops, boolean[][] roadMatrix, int cursorX, int cursorY);

	public boolean deleteBusStop(Vector busStops, int cursorX, int cursorY);

}

package cme.interfaces;

import java.util.Vector;

public interface BusStopInterface {
	/**
	 * Name as it stands; it receives the bus stop Vector and road grid dimensions, returning
	 * success.
	 */
	public boolean addBusDepot(Vector busStops, boolean[][] roadMatrix, int roadWidth, int roadHeight);

	public boolean deleteBusStop(Vector busStops, int i, int j);

}

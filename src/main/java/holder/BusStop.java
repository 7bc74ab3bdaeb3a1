package holder;

import java.awt.Point;
import java.io.Serializable;

/**
 * A bus stop: its icon at x, y and the point on the road where buses stop.
 */
public class BusStop implements Serializable {

	private int busStopID;
	public int x;
	public int y;
	private Point roadPoint;

	public BusStop(int busStopID, int x, int y, int roadX, int roadY) {
		this.busStopID = busStopID;
		this.x = x;
		this.y = y;
		roadPoint = new Point(roadX, roadY);
	}

	public int getBusStopID() {
		return busStopID;
	}

	public Point getRoadPoint() {
		return roadPoint;
	}
}

package holder;

import java.awt.Point;
import java.io.Serializable;

/**
 * A bus depot: its icon at x, y and the point on the road that routes start and end at.
 */
public class Depot implements Serializable {

	private int depotID;
	public int x;
	public int y;
	private Point roadPoint;

	public Depot(int depotID, int x, int y, int roadX, int roadY) {
		this.depotID = depotID;
		this.x = x;
		this.y = y;
		roadPoint = new Point(roadX, roadY);
	}

	public int getDepotID() {
		return depotID;
	}

	public Point getRoadPoint() {
		return roadPoint;
	}
}

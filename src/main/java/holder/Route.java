package holder;

import java.io.Serializable;
import java.util.Vector;

/**
 * A bus route: its ID and its waypoints (Points), from depot to depot.
 */
public class Route implements Serializable {

	private String routeID;
	private Vector points;

	public Route(String routeID, Vector points) {
		this.routeID = routeID;
		this.points = (Vector) points.clone();
	}

	public String getRouteID() {
		return routeID;
	}

	public Vector getPoints() {
		return (Vector) points.clone();
	}
}

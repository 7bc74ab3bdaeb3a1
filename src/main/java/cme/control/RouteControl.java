/*
 * Keeps the route being drawn as a Vector of Points and turns it into a saved Route on the map.
 * The panel appends waypoints. validateRoute checks the point count, that both ends are depot road
 * points and that every waypoint is a road pixel of the [x][y] matrix, and shows the first failure
 * in an error dialog. saveRoute then asks for an ID, stores a Route, empties the drawing vector
 * and rebuilds the route list, whose order follows map.routes so list indices can delete routes.
 */
package cme.control;

import cme.gui.CityMapEditor;
import cme.interfaces.RouteInterface;

import holder.Depot;
import holder.Map;
import holder.Route;

import java.awt.Point;
import java.util.Vector;

import javax.swing.JOptionPane;

public class RouteControl implements RouteInterface {

	public void addWayPoint(Vector routeWayPoints, int x, int y) {
		routeWayPoints.add(new Point(x, y));
	}

	// Remove the last waypoint
	public void deleteWayPoint(Vector listWayPoints) {
		if (listWayPoints.size() > 0) {
			listWayPoints.remove(listWayPoints.size() - 1);
		}
	}

	public void clearRoute(Vector routeWayPoints) {
		routeWayPoints.clear();
	}

	// A route runs on road from one depot's road point to another's
	public boolean validateRoute(CityMapEditor cme, Map map,
			boolean[][] roadMatrix, Vector routeWayPoints) {

		String error = null;

		// The checks run in order and only the first failure sets error; for example, a single
		// waypoint on a depot road point gets the count message, not the depot one.
		if (routeWayPoints.size() < 2) {
			error = "A route needs at least two waypoints";
		} else if (!isDepotPoint(map, (Point) routeWayPoints.firstElement())
				|| !isDepotPoint(map, (Point) routeWayPoints.lastElement())) {
			error = "A route must start and end at a depot";
		} else {
			for (int i = 0; i < routeWayPoints.size() && error == null; i++) {
				Point p = (Point) routeWayPoints.get(i);

				// Bounds are tested before indexing, so an off-map point is reported rather than
				// thrown; e.g. (400, 300) as the third point, with road only at y 350..365, gives
				// "Waypoint 3".
				if (p.x < 0 || p.y < 0 || p.x >= roadMatrix.length
						|| p.y >= roadMatrix[0].length || !roadMatrix[p.x][p.y]) {
					error = "Waypoint " + (i + 1) + " is not on a road";
				}
			}
		}

		if (error != null) {
			JOptionPane.showMessageDialog(cme, error, "Invalid Route",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}

		return true;
	}

	private boolean isDepotPoint(Map map, Point p) {
		for (int i = 0; i < map.depots.size(); i++) {
			// Point.equals compares coordinates, so only a waypoint exactly on a depot's road
			// point counts, which MapPanel's icon snapping supplies.
			if (((Depot) map.depots.get(i)).getRoadPoint().equals(p)) {
				return true;
			}
		}
		return false;
	}

	// Ask for the route ID, then keep the route; cancelled or empty saves nothing
	public boolean saveRoute(CityMapEditor cme, Map map,
			Vector routeWayPoints) {

		String routeID = JOptionPane.showInputDialog(cme,
				"Enter Route ID:");

		// Cancel gives null and an empty ID is refused; both return before anything changes, so
		// the waypoints stay for another try.
		if (routeID == null || routeID.equals("")) {
			return false;
		}

		// Route keeps its own clone of the waypoints, so clearing the drawing vector next leaves
		// the saved route intact.
		map.routes.add(new Route(routeID, routeWayPoints));
		clearRoute(routeWayPoints);
		updateRouteList(cme, map);
		return true;
	}

	public void deleteRoute(CityMapEditor cme, Map map,
			int selectedRoutePosition) {
		// The position is a list index, valid for map.routes because updateRouteList fills the
		// model in the same order.
		map.routes.remove(selectedRoutePosition);
		updateRouteList(cme, map);
	}

	// Refill the route list and repaint the map
	public void updateRouteList(CityMapEditor cme, Map map) {
		// The model is rebuilt from scratch so its indices always equal those of map.routes.
		cme.btnPanel.routeModel.removeAllElements();

		for (int i = 0; i < map.routes.size(); i++) {
			cme.btnPanel.routeModel.addElement(((Route) map.routes
					.get(i)).getRouteID());
		}

		cme.mapPanel.repaint();
	}
}

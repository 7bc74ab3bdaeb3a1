package cme.control;

import cme.gui.CityMapEditor;
import cme.interfaces.DepotInterface;
import cme.interfaces.RouteInterface;

import holder.Depot;
import holder.Map;
import holder.Route;

import java.awt.Point;
import java.util.Vector;

import javax.swing.JOptionPane;

public class DepotControl extends BusDepotControl implements DepotInterface {

	// Add depot
	public boolean addBusDepot(Vector busDepotList, boolean[][] roadArray,
			int cursorX, int cursorY) {

		// At most four depots are allowed per list.
		if (busDepotList.size() < 4) {

			Point nearestPoint = new Point(-1, -1);
			Point roadPoint = new Point(-1, -1);

			// Check depot in range
			if (checkIsExist(busDepotList, cursorX, cursorY) == -1) {
				// Check the land under the icon is not mostly road
				if (checkLand(roadArray, cursorX, cursorY)) {
					// Find nearest road point
					nearestPoint = nearestRoad(roadArray, cursorX, cursorY);

					// An x of -1 means no road was found within range.
					if (nearestPoint.x != -1) {
						// Calculate valid road point using nearest Point
						roadPoint = calRoadPoint(cursorX, cursorY, nearestPoint,
								roadArray);

						if (roadPoint.x != -1) {
							// The new ID is one above the last element's ID.
							int id = getBusDepotLastID(busDepotList);
							// Move road point to the mid point
							roadPoint.x = (roadPoint.x + nearestPoint.x) / 2;
							roadPoint.y = (roadPoint.y + nearestPoint.y) / 2;
							id++;

							// If valid then add depot to the list
							busDepotList.add(new Depot(id, cursorX, cursorY,
									roadPoint.x, roadPoint.y));

							System.out.println("Valid Depot: " + id);
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	public boolean deleteDepot(CityMapEditor cme, Map map,
			RouteInterface routeCtrl, int cursorX, int cursorY) {

		// If list empty do not proceed
		if (map.depots.size() == 0) {
			return false;
		}

		// Check element exist
		int i = checkIsExist(map.depots, cursorX, cursorY);

		// If exist, delete setup
		if (i >= 0) {

			// Get depot road point
			Point roadPoint = ((Depot) map.depots.get(i)).getRoadPoint();
			// IDs of routes starting or ending at the depot
			StringBuffer routeAffected = new StringBuffer();
			// One by one check all route
			for (int j = 0; j < map.routes.size(); j++) {

				Route tempRoute = (Route) map.routes.get(j);
				// If temp route starts or ends at the depot point
				if (tempRoute.getPoints().get(0).equals(roadPoint)
						|| tempRoute.getPoints()
								.get(tempRoute.getPoints().size() - 1)
								.equals(roadPoint)) {
					// Record down the id for prompt message
					routeAffected.append(tempRoute.getRouteID());
					// The trailing ", " is cut off by the substring before the message is shown.
					routeAffected.append(", ");
				}
			}
			// If no route is using the depot, just delete!
			if (routeAffected.length() == 0) {
				map.depots.remove(i);

				// Update route list
				routeCtrl.updateRouteList(cme, map);
			} else {
				// Ask before removing the affected routes
				int delete = JOptionPane.showConfirmDialog(null,
						"The following affected route(s): <"
								+ routeAffected.substring(0,
										routeAffected.length() - 2)
								+ "> will be removed. Do you want to delete this depot?",
						"Delete Depot", JOptionPane.YES_NO_OPTION);

				if (delete == JOptionPane.YES_OPTION) {
					// Delete the route one by one
					for (int j = map.routes.size() - 1; j >= 0; j--) {

						Route tempRoute = (Route) map.routes.get(j);
						// If temp route starts or ends at the depot point
						if (tempRoute.getPoints().get(0).equals(roadPoint)
								|| tempRoute
										.getPoints()
										.get(tempRoute.getPoints().size() - 1)
										.equals(roadPoint)) {

							map.routes.remove(j);
						}
					}

					map.depots.remove(i);

					// Update route list
					routeCtrl.updateRouteList(cme, map);
				}
			}

			// Returns true when a depot was hit, even if the user declined the deletion.
			return true;

		} else {
			// Not deleted
			return false;
		}
	}
}

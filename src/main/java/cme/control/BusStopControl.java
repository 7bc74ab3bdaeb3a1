package cme.control;

import cme.interfaces.BusStopInterface;

import holder.BusStop;

import java.awt.Point;
import java.util.Vector;

public class BusStopControl extends BusDepotControl implements BusStopInterface {

	// Add bus stop: placed as a depot is, with no limit on their number
	public boolean addBusDepot(Vector busStopList, boolean[][] roadArray,
			int cursorX, int cursorY) {

		if (checkIsExist(busStopList, cursorX, cursorY) == -1
				&& checkLand(roadArray, cursorX, cursorY)) {
			Point nearestPoint = nearestRoad(roadArray, cursorX, cursorY);

			if (nearestPoint.x != -1) {
				Point roadPoint = calRoadPoint(cursorX, cursorY, nearestPoint,
						roadArray);

				if (roadPoint.x != -1) {
					// The road point is the mid point across the road
					busStopList.add(new BusStop(getBusDepotLastID(busStopList) + 1,
							cursorX, cursorY, (roadPoint.x + nearestPoint.x) / 2,
							(roadPoint.y + nearestPoint.y) / 2));
					return true;
				}
			}
		}

		return false;
	}

	// Delete the bus stop under the click
	public boolean deleteBusStop(Vector busStopList, int cursorX, int cursorY) {

		int i = checkIsExist(busStopList, cursorX, cursorY);

		if (i >= 0) {
			busStopList.remove(i);
			return true;
		}

		return false;
	}
}

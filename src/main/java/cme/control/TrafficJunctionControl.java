/*
 * Adds and removes traffic lights and junctions, each kept as plain Points in its own Vector of
 * the map. The four public methods differ only in which Vector they pass to addPoint and
 * deletePoint, and both of those locate existing points through findPoint's 10 px search.
 */
package cme.control;

import cme.interfaces.TrafficJunctionInterface;

import holder.Map;

import java.awt.Point;
import java.util.Vector;

public class TrafficJunctionControl implements TrafficJunctionInterface {

	public boolean addTrafficLight(Map map, boolean[][] roadMatrix,
			int cursorX, int cursorY) {
		return addPoint(map.trafficLights, roadMatrix, cursorX, cursorY);
	}

	public boolean deleteTrafficLight(Map map, int cursorX, int cursorY) {
		return deletePoint(map.trafficLights, cursorX, cursorY);
	}

	public boolean addJunction(Map map, boolean[][] roadMatrix, int cursorX,
			int cursorY) {
		return addPoint(map.junctions, roadMatrix, cursorX, cursorY);
	}

	public boolean deleteJunction(Map map, int cursorX, int cursorY) {
		return deletePoint(map.junctions, cursorX, cursorY);
	}

	// Keep the point when it is inside the map, on road and none of its kind is within 10 px
	private boolean addPoint(Vector points, boolean[][] roadMatrix,
			int cursorX, int cursorY) {

		// Bounds are checked before the matrix is indexed; a point within 10 px of one of the same
		// kind is refused, but a light and a junction may overlap.
		if (cursorX < 0 || cursorY < 0 || cursorX >= roadMatrix.length
				|| cursorY >= roadMatrix[0].length
				|| !roadMatrix[cursorX][cursorY]
				|| findPoint(points, cursorX, cursorY) >= 0) {
			return false;
		}

		points.add(new Point(cursorX, cursorY));
		return true;
	}

	// Remove the first point within 10 px
	private boolean deletePoint(Vector points, int cursorX, int cursorY) {

		int i = findPoint(points, cursorX, cursorY);

		if (i >= 0) {
			points.remove(i);
			return true;
		}

		return false;
	}

	private int findPoint(Vector points, int cursorX, int cursorY) {

		for (int i = 0; i < points.size(); i++) {
			// Straight-line distance with the first match in list order; a point at (500, 358) is
			// found by a click at (506, 366), as sqrt(36 + 64) = 10.
			if (((Point) points.get(i)).distance(cursorX, cursorY) <= 10) {
				return i;
			}
		}

		return -1;
	}
}

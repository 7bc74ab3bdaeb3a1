/*
 * Shared placement geometry for bus stops and depots on a map whose pixel indices run 0..1023
 * across and 0..767 down, with 20-pixel square icons and the road array indexed [x][y]. A
 * subclass's addBusDepot chains the checks: checkIsExist for overlap with an existing icon,
 * checkLand for too much road under the icon, nearestRoad for a road pixel just outside it, and
 * calRoadPoint, steered by calculateAngle, to walk across that road. A list's first element
 * decides whether all entries are read as Depot or BusStop.
 */
package cme.control;

import holder.BusStop;
import holder.Depot;

import java.awt.Point;
import java.util.Vector;

public abstract class BusDepotControl {

	// Map bounds and icon size
	final int mapHeight = 767;
	final int mapWidth = 1023;
	final int iconLength = 20;

	// Add bus stop or bus depot
	public abstract boolean addBusDepot(Vector busDepotList,
			boolean[][] roadArray, int cursorX, int cursorY);

	// Get last element ID
	protected int getBusDepotLastID(Vector busDepotList) {

		// Returns the last element's ID, not the largest, so IDs rise only while insertion order
		// is kept; an empty list gives 0, which DepotControl increments to 1.
		if (busDepotList.size() == 0) {
			return 0;
		} else {
			if (busDepotList.get(0) instanceof Depot) {
				return ((Depot) busDepotList.lastElement()).getDepotID();
			} else {
				return ((BusStop) busDepotList.lastElement()).getBusStopID();
			}
		}
	}

	// Check existence
	protected int checkIsExist(Vector busDepotList, int cursorX, int cursorY) {

		// Validate bound
		if (cursorX + iconLength / 2 > mapWidth || cursorX - iconLength / 2 < 0
				|| cursorY + iconLength / 2 > mapHeight
				|| cursorY - iconLength / 2 < 0) {

			// An icon that would leave the map also gives -1, the same as no overlap; DepotControl
			// then refuses the spot through checkLand, which fails off the map.
			return -1;
		} else {
			if (busDepotList.size() == 0) {
				return -1;
			}

			// Loop thru existing bus stop/depot
			for (int i = 0; i < busDepotList.size(); i++) {

				// Decide which object, then Validate coordinates
				if (busDepotList.get(0) instanceof Depot
						&& ((cursorX + iconLength / 2 >= ((Depot) busDepotList
								.get(i)).x
								- iconLength / 2 && cursorX + iconLength / 2 <= ((Depot) busDepotList
								.get(i)).x
								+ iconLength / 2) || (cursorX - iconLength / 2 >= ((Depot) busDepotList
								.get(i)).x
								- iconLength / 2 && cursorX - iconLength / 2 <= ((Depot) busDepotList
								.get(i)).x
								+ iconLength / 2))
						&& ((cursorY + iconLength / 2 >= ((Depot) busDepotList
								.get(i)).y
								- iconLength / 2 && cursorY + iconLength / 2 <= ((Depot) busDepotList
								.get(i)).y
								+ iconLength / 2) || (cursorY - iconLength / 2 >= ((Depot) busDepotList
								.get(i)).y
								- iconLength / 2 && cursorY - iconLength / 2 <= ((Depot) busDepotList
								.get(i)).y
								+ iconLength / 2))) {

					// Overlap means an edge of the new icon lies inside the existing icon's span
					// on both axes: with an icon at x = 100, a cursor at 115 has its left edge 105
					// inside 90..110, while one at 121 has edges 111 and 131 outside. The first
					// match is returned.
					return i;

				} else if (!(busDepotList.get(0) instanceof Depot)
						&& ((cursorX + iconLength / 2 >= ((BusStop) busDepotList
								.get(i)).x
								- iconLength / 2 && cursorX + iconLength / 2 <= ((BusStop) busDepotList
								.get(i)).x
								+ iconLength / 2) || (cursorX - iconLength / 2 >= ((BusStop) busDepotList
								.get(i)).x
								- iconLength / 2 && cursorX - iconLength / 2 <= ((BusStop) busDepotList
								.get(i)).x
								+ iconLength / 2))
						&& ((cursorY + iconLength / 2 >= ((BusStop) busDepotList
								.get(i)).y
								- iconLength / 2 && cursorY + iconLength / 2 <= ((BusStop) busDepotList
								.get(i)).y
								+ iconLength / 2) || (cursorY - iconLength / 2 >= ((BusStop) busDepotList
								.get(i)).y
								- iconLength / 2 && cursorY - iconLength / 2 <= ((BusStop) busDepotList
								.get(i)).y
								+ iconLength / 2))) {

					return i;
				}
			}
		}

		return -1;
	}

	// Check land: the icon square may cover at most 10 road pixels
	protected boolean checkLand(boolean[][] roadArray, int cursorX, int cursorY) {

		// The 21 by 21 square, both ends inclusive, must lie wholly on the map; off-map spots are
		// refused, not clipped.
		if (cursorX - iconLength / 2 >= 0
				&& cursorX + iconLength / 2 <= mapWidth
				&& cursorY - iconLength / 2 >= 0
				&& cursorY + iconLength / 2 <= mapHeight) {

			int counter = 0;

			for (int a = cursorX - iconLength / 2; a <= cursorX + iconLength
					/ 2; a++) {
				for (int b = cursorY - iconLength / 2; b <= cursorY
						+ iconLength / 2; b++) {

					if (roadArray[a][b]) {
						counter++;
					}
				}
			}

			// More than 10 road pixels out of 441 marks the spot as road.
			if (counter > 10) {
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}

	// Get nearest road point around the icon
	protected Point nearestRoad(boolean[][] roadArray, int cursorX, int cursorY) {

		Point nearestPoint = new Point(-1, -1);
		double distance = 9999;
		// 15: rings 11 to 14 pixels from the cursor are scanned, just beyond the icon's
		// half-width, and the whole 31 by 31 square must be on the map.
		int validationDiff = iconLength / 2 + 5;

		if (cursorX - validationDiff >= 0
				&& cursorX + validationDiff <= mapWidth
				&& cursorY - validationDiff >= 0
				&& cursorY + validationDiff <= mapHeight) {
			// Scan the square rings just outside the icon
			for (int i = iconLength / 2 + 1; i < validationDiff; i++) {

				for (int a = cursorX - i; a <= cursorX + i; a++) {

					// Edge columns of ring i are scanned whole, inner columns only at top and
					// bottom; the strict comparison keeps the first pixel on ties.
					if ((a == cursorX - i) || (a == cursorX + i)) {

						for (int b = cursorY - i; b <= cursorY + i; b++) {

							if (roadArray[a][b]) {

								if (distance > calculateDist(cursorX, cursorY, a,
										b)) {
									distance = calculateDist(cursorX, cursorY,
											a, b);
									nearestPoint.x = a;
									nearestPoint.y = b;
								}
							}
						}
					} else {

						if (roadArray[a][cursorY - i]) {

							if (distance > calculateDist(cursorX, cursorY, a,
									cursorY - i)) {
								distance = calculateDist(cursorX, cursorY, a,
										cursorY - i);
								nearestPoint.x = a;
								nearestPoint.y = cursorY - i;
							}
						}

						if (roadArray[a][cursorY + i]) {

							if (distance > calculateDist(cursorX, cursorY, a,
									cursorY + i)) {
								distance = calculateDist(cursorX, cursorY, a,
										cursorY + i);
								nearestPoint.x = a;
								nearestPoint.y = cursorY + i;
							}
						}
					}
				}
			}
		} else {
			return nearestPoint;
		}

		// A road found only near a ring corner, such as (cursorX + 14, cursorY + 14) at about
		// 19.8, is dropped; finding nothing leaves 9999 and also gives (-1, -1).
		if (distance > validationDiff) {
			nearestPoint = new Point(-1, -1);
		}

		return nearestPoint;
	}

	// Calculate direction then find road point inside road from found nearest
	// point
	protected Point calRoadPoint(int cursorX, int cursorY, Point nearestPoint,
			boolean[][] roadArray) {

		double angle = calculateAngle(cursorX, cursorY, nearestPoint);
		Point roadPoint = new Point();
		double distance = 1;

		while (true) {

			// The first sample lies 2 pixels from the nearest road pixel, then one further per
			// pass; the map edge ends the loop at the latest.
			distance += 1;
			roadPoint.x = nearestPoint.x
					+ (int) Math.round(Math.sin(angle) * distance);
			roadPoint.y = nearestPoint.y
					+ (int) Math.round(Math.cos(angle) * distance);

			// Stop when outside the map bounds
			if ((roadPoint.x > mapWidth) || (roadPoint.y > mapHeight)
					|| (roadPoint.x < 0) || (roadPoint.y < 0)) {

				roadPoint.x = -1;
				roadPoint.y = -1;
				break;

			} else if (roadArray[roadPoint.x][roadPoint.y] == false) {

				// The first off-road pixel must be more than 5 and under 30 steps away: road from
				// y 200 to 209 below a nearest point at y 200 stops at y 210, distance 10,
				// accepted. Rejection sets only x to -1, the field DepotControl tests.
				if (!(distance > iconLength / 2 - 5 && distance < iconLength * 1.5)) {
					roadPoint.x = -1;
				}

				return roadPoint;
			}
		}

		return roadPoint;
	}

	// Calculate distance between origin and target point
	protected double calculateDist(int originX, int originY, int targetX,
			int targetY) {

		return (Math.sqrt((originX - targetX) * (originX - targetX)
				+ (originY - targetY) * (originY - targetY)));
	}

	// Calculate direction angle (radian) between origin and nearest point
	protected double calculateAngle(int originX, int originY, Point nearestPoint) {

		// The result lies in [0, 2π), with 0 toward +y, π/2 toward +x, π toward -y and 3π/2 toward
		// -x, matching calRoadPoint's sine for x and cosine for y; diffX = 1, diffY = -1 gives
		// 3π/4.
		int diffX = nearestPoint.x - originX;
		int diffY = nearestPoint.y - originY;

		// If origin and nearest same y-coordinate
		if (diffY == 0) {

			// Equal points also land here and give 3π/2.
			if (diffX > 0) {
				return Math.PI * 0.5;
			} else {
				return Math.PI * 1.5;
			}
			// Else if origin and nearest same x-coordinate
		} else if (diffX == 0) {

			if (diffY > 0) {
				return Math.PI * 0.0;
			} else {
				return Math.PI * 1.0;
			}
			// Otherwise use the quadrant
		} else {

			if (diffX > 0 && diffY > 0) {
				return Math.atan2(diffX, diffY);
			} else if (diffX > 0 && diffY < 0) {
				return (Math.PI * 0.5 + Math.atan2(Math.abs(diffY), diffX));
			} else if (diffX < 0 && diffY < 0) {
				return (Math.PI * 1.0 + Math.atan2(Math.abs(diffX), Math
						.abs(diffY)));
			} else if (diffX < 0 && diffY > 0) {
				return (Math.PI * 1.5 + Math.atan2(diffY, Math.abs(diffX)));
			}
		}

		return -1;
	}

}

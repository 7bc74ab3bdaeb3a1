/*
 * Places bus stops through MapPanel with tool index 2 and deletes one with index 3 on the
 * horizontal road of TestMaps.
 */
package cme.control;

import static org.junit.Assert.*;

import cme.TestMaps;
import cme.gui.CityMapEditor;
import cme.gui.MapPanel;

import holder.BusStop;

import java.awt.Point;

import org.junit.Test;

public class BusStopControlTest {

	// The road runs across at y 350..365; stops have no limit of four
	@Test
	public void busStopsArePlacedBesideTheRoadAndDeleted() throws Exception {
		CityMapEditor cme = TestMaps.opened("stops");
		MapPanel mp = cme.mapPanel;
		cme.btnPanel.toolBox.setSelectedIndex(2);

		// A click on the road itself places nothing; only the five clicks above it count.
		mp.clickMap(200, 358);
		int[] xs = { 100, 300, 650, 800, 950 };
		for (int i = 0; i < xs.length; i++) {
			mp.clickMap(xs[i], 337);
		}
		assertEquals(5, mp.map.busStops.size());
		// The icon at (100, 337) snaps to (100, 358), inside the road rows.
		assertEquals(new Point(100, 358), ((BusStop) mp.map.busStops.get(0)).getRoadPoint());

		cme.btnPanel.toolBox.setSelectedIndex(3);
		// This click lies within the icon at (300, 337), so the second stop goes and the one at
		// 650 moves to index 1.
		mp.clickMap(305, 340);
		assertEquals(4, mp.map.busStops.size());
		assertEquals(650, ((BusStop) mp.map.busStops.get(1)).x);
	}
}

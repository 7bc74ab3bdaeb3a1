/*
 * Uses the map panel's tool box to check that traffic lights and junctions are placed only on road
 * pixels and are removed by the delete tools. Each tool is picked by its tool-box index, clicks go
 * through clickMap, and the map's lists are checked after each step.
 */
package cme.control;

import static org.junit.Assert.*;

import cme.TestMaps;
import cme.gui.CityMapEditor;
import cme.gui.MapPanel;

import java.awt.Point;

import org.junit.Test;

public class TrafficJunctionControlTest {

	// The road runs across at y 350..365
	@Test
	public void lightsAndJunctionsArePlacedOnTheRoadAndDeleted() throws Exception {
		CityMapEditor cme = TestMaps.opened("lights");
		MapPanel mp = cme.mapPanel;

		cme.btnPanel.toolBox.setSelectedIndex(4);
		mp.clickMap(200, 358);
		mp.clickMap(200, 300); // beside the road
		mp.clickMap(209, 358); // within 10 px of the first
		mp.clickMap(211, 358);
		// Two of the four clicks land, at (200,358) and (211,358): y 300 is off the road, and x
		// 209 is only 9 px from the first light.
		assertEquals(2, mp.map.trafficLights.size());
		assertFalse(mp.trafficJunctionCtrl.addTrafficLight(mp.map, mp.roadMatrix, 1024, 358));

		cme.btnPanel.toolBox.setSelectedIndex(6);
		mp.clickMap(205, 358);
		assertEquals(new Point(205, 358), mp.map.junctions.get(0));

		cme.btnPanel.toolBox.setSelectedIndex(5);
		mp.clickMap(203, 360);
		// The click at (203,360) removed the light at (200,358), which moved (211,358) to index 0;
		// the junction stayed.
		assertEquals(new Point(211, 358), mp.map.trafficLights.get(0));
		assertEquals(1, mp.map.junctions.size());

		cme.btnPanel.toolBox.setSelectedIndex(7);
		// Index 7 removes the junction at (205,358) with a click 5 px left of it.
		mp.clickMap(200, 355);
		assertEquals(0, mp.map.junctions.size());
	}
}

/*
 * Tests depot placement and deletion, both through MapPanel clicks with the default tool at index
 * 0 and directly against DepotControl with a hand-built road matrix.
 */
package cme.control;

import static org.junit.Assert.*;

import cme.Dialogs;
import cme.TestMaps;
import cme.gui.CityMapEditor;
import cme.gui.MapPanel;

import holder.Depot;
import holder.Route;

import java.awt.Point;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.junit.Test;

public class DepotControlTest {

	// The road runs across at y 350..365
	@Test
	public void depotsArePlacedBesideTheRoadAndDeletedWithTheirRoutes() throws Exception {
		CityMapEditor cme = TestMaps.opened("depots");
		MapPanel mp = cme.mapPanel;

		mp.clickMap(300, 337);
		// A click on the road is refused, leaving one depot.
		mp.clickMap(200, 358);
		assertEquals(1, mp.map.depots.size());
		assertEquals(new Point(300, 358), ((Depot) mp.map.depots.get(0)).getRoadPoint());

		mp.clickMap(100, 337);
		mp.clickMap(700, 337);
		// Clicks below the road at y 378 are accepted too, giving four depots.
		mp.clickMap(900, 378);
		mp.clickMap(200, 378);
		assertEquals(4, mp.map.depots.size());

		// A route from the first depot goes with it, after asking
		Vector points = new Vector();
		points.add(((Depot) mp.map.depots.get(0)).getRoadPoint());
		points.add(((Depot) mp.map.depots.get(1)).getRoadPoint());
		// The route is added straight to the map so that deleting depot 0 has a route to deal
		// with.
		mp.map.routes.add(new Route("R1", points));
		cme.btnPanel.toolBox.setSelectedIndex(1);
		Dialogs dialogs = Dialogs.answer(JOptionPane.YES_OPTION);
		mp.clickMap(300, 337);
		// The confirmation names the route in angle brackets; answering yes removes the depot and
		// the route.
		assertTrue(((String) dialogs.messages().get(0)).contains("<R1>"));
		assertEquals(3, mp.map.depots.size());
		assertEquals(0, mp.map.routes.size());

		// Saving and reopening show that the deletion was stored.
		cme.btnPanel.saveBtn.doClick();
		TestMaps.open(cme, "depots");
		assertEquals(3, cme.mapPanel.map.depots.size());
	}

	@Test
	public void placementRules() {
		// The road fills rows 350..365 across the whole width, like the horizontal road of
		// TestMaps.streets.
		boolean[][] road = new boolean[1024][768];
		for (int x = 0; x < 1024; x++) {
			for (int y = 350; y < 366; y++) {
				road[x][y] = true;
			}
		}
		DepotControl ctrl = new DepotControl();
		Vector depots = new Vector();

		assertFalse(ctrl.addBusDepot(depots, road, 300, 300)); // no road within reach
		assertFalse(ctrl.addBusDepot(depots, road, 5, 337)); // icon off the map
		assertTrue(ctrl.addBusDepot(depots, road, 300, 337));
		// 15 px from the first depot is refused as overlapping, 25 px is accepted, and the next ID
		// follows the last, giving 2.
		assertFalse(ctrl.addBusDepot(depots, road, 315, 337)); // overlaps the first
		assertTrue(ctrl.addBusDepot(depots, road, 325, 337));
		assertEquals(2, ((Depot) depots.lastElement()).getDepotID());
	}
}

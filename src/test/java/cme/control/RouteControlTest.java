/*
 * Draws, saves, reloads and deletes a route through the buttons, and checks that validateRoute
 * refuses a single point, an end that is not a depot road point and a waypoint off the road. The
 * helper opens a map, places two depots and a bus stop beside the road, then selects the waypoint
 * tool.
 */
package cme.control;

import static org.junit.Assert.*;

import cme.Dialogs;
import cme.TestMaps;
import cme.gui.ButtonPanel;
import cme.gui.CityMapEditor;
import cme.gui.MapPanel;

import holder.Route;

import java.awt.Point;

import javax.swing.JOptionPane;

import org.junit.Test;

public class RouteControlTest {

	// Two depots and a bus stop between them beside the road at y 350..365; waypoint tool chosen
	private CityMapEditor editor() throws Exception {
		CityMapEditor cme = TestMaps.opened("routes");
		// The default tool, index 0, places these two as depots.
		cme.mapPanel.clickMap(300, 337);
		cme.mapPanel.clickMap(700, 337);
		cme.btnPanel.toolBox.setSelectedIndex(2);
		cme.mapPanel.clickMap(400, 378);
		cme.btnPanel.toolBox.setSelectedIndex(8);
		return cme;
	}

	@Test
	public void routesAreDrawnSavedAndDeleted() throws Exception {
		CityMapEditor cme = editor();
		MapPanel mp = cme.mapPanel;
		ButtonPanel btns = cme.btnPanel;

		// Off-road points are accepted while drawing; undo drops the last one and clear drops the
		// rest.
		mp.clickMap(100, 100);
		mp.clickMap(120, 100);
		btns.undoBtn.doClick();
		assertEquals(1, mp.routeWayPoints.size());
		btns.clearRouteBtn.doClick();
		assertEquals(0, mp.routeWayPoints.size());

		// Clicks on the icons give their road points
		mp.clickMap(305, 340);
		mp.clickMap(400, 378);
		mp.clickMap(700, 337);
		// The bus stop below the road snaps to (400, 357).
		assertEquals(new Point(400, 357), mp.routeWayPoints.get(1));
		Dialogs dialogs = Dialogs.answer("R1");
		btns.saveRouteBtn.doClick();
		// Waits until the ID dialog is answered before checking the list.
		dialogs.messages();
		assertEquals("R1", btns.routeModel.get(0));
		assertEquals(0, mp.routeWayPoints.size());

		btns.saveBtn.doClick();
		// Reopening rebuilds the route list from the saved file.
		TestMaps.open(cme, "routes");
		assertEquals("R1", btns.routeModel.get(0));
		assertEquals(3, ((Route) cme.mapPanel.map.routes.get(0)).getPoints().size());

		btns.routeList.setSelectedIndex(0);
		btns.deleteRouteBtn.doClick();
		assertEquals(0, cme.mapPanel.map.routes.size());
		assertEquals(0, btns.routeModel.size());
	}

	@Test
	public void invalidRoutesAreRefused() throws Exception {
		CityMapEditor cme = editor();
		MapPanel mp = cme.mapPanel;
		// Three error dialogs are dismissed with option 0, then the ID prompt is cancelled.
		Dialogs dialogs = Dialogs.answer(0, 0, 0, JOptionPane.CANCEL_OPTION);

		// A single waypoint fails the count check.
		mp.clickMap(300, 337);
		cme.btnPanel.saveRouteBtn.doClick();
		// The second point (400, 358) is on road but no depot's road point, so the ends check
		// fails.
		mp.clickMap(400, 358);
		cme.btnPanel.saveRouteBtn.doClick();
		// The route is now depot, (400, 358), (400, 300), depot; the third point is off the road.
		mp.clickMap(400, 300);
		mp.clickMap(700, 337);
		cme.btnPanel.saveRouteBtn.doClick();

		// A valid route whose ID is cancelled
		mp.routeWayPoints.remove(2);
		// Removing (400, 300) leaves a valid route, but the cancelled ID saves nothing and all
		// three waypoints stay.
		cme.btnPanel.saveRouteBtn.doClick();

		assertEquals("A route needs at least two waypoints", dialogs.messages().get(0));
		assertEquals("A route must start and end at a depot", dialogs.messages.get(1));
		assertEquals("Waypoint 3 is not on a road", dialogs.messages.get(2));
		assertEquals(0, mp.map.routes.size());
		assertEquals(3, mp.routeWayPoints.size());
	}
}

/*
 * Holds the open map, draws it and turns mouse presses into edits. loadMap stores the map and its
 * filtered image, rebuilds the [x][y] road matrix from the map's road pixels, drops any half-drawn
 * route and refreshes the route list. Each press goes to clickMap, which picks a control by the
 * tool box index and repaints. paintComponent draws the image, saved routes in blue, the route
 * being drawn in red, then depot, bus stop, traffic light and junction icons on top.
 */
package cme.gui;

import cme.control.BusStopControl;
import cme.control.DepotControl;
import cme.control.RouteControl;
import cme.control.TrafficJunctionControl;

import holder.BusStop;
import holder.Depot;
import holder.Map;
import holder.Route;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Shows the open map with what is placed on it, and runs the chosen tool where it is clicked.
 */
public class MapPanel extends JPanel {

	private CityMapEditor cme;

	// The open map, its filtered image and its road pixels, [x][y]
	public Map map;
	private BufferedImage mapImage;
	/**
	 * Sized like the panel; a road point outside 1024 by 768 would throw when indexed in loadMap.
	 */
	public boolean[][] roadMatrix = new boolean[1024][768];

	// The route being drawn
	public Vector routeWayPoints = new Vector();

	public DepotControl depotCtrl = new DepotControl();
	public BusStopControl busStopCtrl = new BusStopControl();
	public TrafficJunctionControl trafficJunctionCtrl = new TrafficJunctionControl();
	public RouteControl routeCtrl = new RouteControl();

	public MapPanel(CityMapEditor cme) {
		this.cme = cme;
		setPreferredSize(new Dimension(1024, 768));

		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				clickMap(e.getX(), e.getY());
			}
		});
	}

	public void loadMap(Map map, BufferedImage filtered) {
		this.map = map;
		mapImage = filtered;
		// A fresh matrix keeps the previous map's roads from carrying over.
		roadMatrix = new boolean[1024][768];

		for (int i = 0; i < map.roadArea.size(); i++) {
			Point p = (Point) map.roadArea.get(i);
			roadMatrix[p.x][p.y] = true;
		}

		// Clears a route half-drawn on the previous map so it cannot be saved onto this one.
		routeCtrl.clearRoute(routeWayPoints);
		routeCtrl.updateRouteList(cme, map);
	}

	// Run the tool chosen in the button panel
	public void clickMap(int x, int y) {
		// Clicks before any map is open are ignored.
		if (map == null) {
			return;
		}

		switch (cme.btnPanel.toolBox.getSelectedIndex()) {
		case 0:
			// The controls' results are ignored, so a refused placement simply changes nothing
			// before the repaint.
			depotCtrl.addBusDepot(map.depots, roadMatrix, x, y);
			break;
		case 1:
			// The depot delete gets the editor and route control as well, since removing a depot
			// can involve a dialog and the map's routes.
			depotCtrl.deleteDepot(cme, map, routeCtrl, x, y);
			break;
		case 2:
			busStopCtrl.addBusDepot(map.busStops, roadMatrix, x, y);
			break;
		case 3:
			busStopCtrl.deleteBusStop(map.busStops, x, y);
			break;
		case 4:
			trafficJunctionCtrl.addTrafficLight(map, roadMatrix, x, y);
			break;
		case 5:
			trafficJunctionCtrl.deleteTrafficLight(map, x, y);
			break;
		case 6:
			trafficJunctionCtrl.addJunction(map, roadMatrix, x, y);
			break;
		case 7:
			trafficJunctionCtrl.deleteJunction(map, x, y);
			break;
		// Index 8, and any index not listed above, adds a waypoint.
		default:
			Point p = iconRoadPoint(x, y);
			routeCtrl.addWayPoint(routeWayPoints, p.x, p.y);
		}

		repaint();
	}

	// A click on a depot's or bus stop's icon gives its road point
	private Point iconRoadPoint(int x, int y) {
		for (int i = 0; i < map.depots.size(); i++) {
			Depot d = (Depot) map.depots.get(i);
			// The hit box is 21 by 21 around the icon centre, and depots are checked before bus
			// stops; a click at (305, 340) on a depot at (300, 337) gives (300, 358).
			if (Math.abs(d.x - x) <= 10 && Math.abs(d.y - y) <= 10) {
				return d.getRoadPoint();
			}
		}

		for (int i = 0; i < map.busStops.size(); i++) {
			BusStop b = (BusStop) map.busStops.get(i);
			if (Math.abs(b.x - x) <= 10 && Math.abs(b.y - y) <= 10) {
				return b.getRoadPoint();
			}
		}

		// Any other click is kept as clicked; whether it lies on road is checked only when the
		// route is validated.
		return new Point(x, y);
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		if (map == null) {
			return;
		}

		// Draw order sets stacking: image, saved routes, current route, then icons on top.
		g.drawImage(mapImage, 0, 0, null);

		for (int i = 0; i < map.routes.size(); i++) {
			drawRoute(g, ((Route) map.routes.get(i)).getPoints(), Color.BLUE);
		}
		drawRoute(g, routeWayPoints, Color.RED);

		for (int i = 0; i < map.depots.size(); i++) {
			Depot d = (Depot) map.depots.get(i);
			drawIcon(g, d.x, d.y, Color.BLUE, "D");
		}

		for (int i = 0; i < map.busStops.size(); i++) {
			BusStop b = (BusStop) map.busStops.get(i);
			drawIcon(g, b.x, b.y, Color.GREEN.darker(), "B");
		}

		for (int i = 0; i < map.trafficLights.size(); i++) {
			Point p = (Point) map.trafficLights.get(i);
			drawIcon(g, p.x, p.y, Color.RED, "T");
		}

		for (int i = 0; i < map.junctions.size(); i++) {
			Point p = (Point) map.junctions.get(i);
			drawIcon(g, p.x, p.y, Color.ORANGE, "J");
		}
	}

	// 20 px icon centred on the element
	private void drawIcon(Graphics g, int x, int y, Color c, String letter) {
		g.setColor(c);
		// The square spans x - 10 to x + 9, matching the click hit box except its outer edge.
		g.fillRect(x - 10, y - 10, 20, 20);
		g.setColor(Color.WHITE);
		g.drawString(letter, x - 4, y + 5);
	}

	private void drawRoute(Graphics g, Vector points, Color c) {
		g.setColor(c);

		// Starting at 1 draws one segment per consecutive pair, so zero or one point draws
		// nothing.
		for (int i = 1; i < points.size(); i++) {
			Point a = (Point) points.get(i - 1);
			Point b = (Point) points.get(i);
			g.drawLine(a.x, a.y, b.x, b.y);
		}
	}
}

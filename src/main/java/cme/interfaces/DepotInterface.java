/*
 * Declares adding a bus depot at a clicked point on the road grid and deleting one, each returning
 * a boolean.
 */
package cme.interfaces;

import cme.gui.CityMapEditor;

import holder.Map;

import java.util.Vector;

public interface DepotInterface {

	public boolean addBusDepot(Vector busDepots, boolean[][] roadMatrix, int cursorX, int cursorY);

	public boolean deleteDepot(CityMapEditor cme, Map map, RouteInterface routeCtrl, int cursorX, int cursorY);
}

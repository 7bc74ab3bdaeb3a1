/*
 * Declares route editing: way points held in a Vector are added, removed or cleared, validated
 * against the road grid and saved to the map, with route deletion and list refresh done through
 * the editor.
 */
package cme.interfaces;

import cme.gui.CityMapEditor;

import holder.Map;

import java.util.Vector;

public interface RouteInterface {

	public void addWayPoint(Vector routeWayPoints, int x, int y);

	public void deleteWayPoint(Vector listWayPoints);

	public boolean validateRoute(CityMapEditor cme, Map map, boolean[][] roadMatrix, Vector routeWayPoints);

	public boolean saveRoute(CityMapEditor cme, Map map, Vector routeWayPoints);

	public void clearRoute(Vector routeWayPoints);

	public void deleteRoute(CityMapEditor cme, Map map, int selectedRoutePosition);

	public void updateRouteList(CityMapEditor cme, Map map);
}

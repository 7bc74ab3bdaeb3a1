package cme.interfaces;

import cme.gui.CityMapEditor;

import holder.Map;

import java.util.Vector;

public interface RouteInterface {

	/**
	 * Returns nothing, so the result shows only in the passed Vector.
	 */
	public void addWayPoint(Vector routeWayPoints, int i, int j);

	public void deleteWayPoint(Vector listWayPoints);

	/**
	 * Boolean result lets callers refuse to save a route that fails validation.
	 */
	public boolean validateRoute(CityMapEditor parent, Map map, boolean[][] roadMatrix, Vector routeWayPoints);

	public boolean saveRoute(CityMapEditor callingClass, Map map, Vector routeWayPoints);

	public void clearRoute(Vector routeWayPoints);

	/**
	 * Routes are addressed by list position, not by identity.
	 */
	public void deleteRoute(CityMapEditor callingClass, Map map, int selectedRoutePosition);

	public void updateRouteList(CityMapEditor callingClass, Map map);
}

package cme.interfaces;

import cme.gui.CityMapEditor;

import holder.Map;

import java.util.Vector;

public interface DepotInterface {

	/**
	 * Works on the given depot Vector; the boolean reports whether placement succeeded.
	 */
	public boolean addBusDepot(Vector busDepots, boolean[][] roadMatrix, int roadWidth, int roadHeight);

	/**
	 * Unlike adding, deletion also receives the editor, the map and a RouteInterface.
	 */
	public boolean deleteDepot(CityMapEditor instance, Map map, RouteInterface ri, int i, int j);
}

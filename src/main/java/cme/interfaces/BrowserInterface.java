/*
 * Declares capturing a Google map into a CityMapEditor, plus a requirements check.
 */
package cme.interfaces;

import cme.gui.CityMapEditor;

public interface BrowserInterface {

	public void captureGoogleMap(CityMapEditor cme);

	public boolean checkRequirements();

}

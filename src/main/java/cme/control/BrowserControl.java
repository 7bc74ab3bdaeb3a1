/*
 * Captures the editor's map area as a 1024x768 screenshot, asks for a map ID and turns the capture
 * into a saved map. GoogleMapFilter yields a filtered image and road coordinates from the capture.
 * The raw capture and a copy of the coordinates go into a Map that FlatFileEngine saves, and the
 * map is shown with the filtered image only after a successful save. checkRequirements separately
 * reports whether four browser support files exist relative to the working directory.
 */
package cme.control;

import cme.dataengine.FlatFileEngine;
import cme.filter.GoogleMapFilter;
import cme.gui.CityMapEditor;
import cme.interfaces.BrowserInterface;
import cme.util.Constants;

import holder.Map;

import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;

import javax.swing.JOptionPane;

public class BrowserControl implements BrowserInterface {

	public void captureGoogleMap(CityMapEditor cme) {
		try {

			// Capture screen
			Robot robot = new Robot();

			// Only the capture's top-left corner is checked: a window at x = -200 gives -26 and is
			// refused.
			if (cme.getX() + 174 > 0 && cme.getY() + 30 > 0) {

				BufferedImage mapImage = robot.createScreenCapture(new Rectangle(
						cme.getX() + 174, cme.getY() + 30, 1024, 768));

				// Cancelling the dialog returns null, which the first check below reports as not
				// saved.
				String mapID = (String) JOptionPane.showInputDialog(null,
						"Enter New Map ID:", "Save Map",
						JOptionPane.INFORMATION_MESSAGE, null, null, "");

				// Validate the entered map ID
				if (mapID == null) {
					JOptionPane.showMessageDialog(null, "Map not saved",
							"ERROR", JOptionPane.ERROR_MESSAGE);
					return;
				} else if (mapID.equals("")) {
					JOptionPane.showMessageDialog(null, "Invalid Map ID",
							"ERROR", JOptionPane.ERROR_MESSAGE);
					return;
				} else if (mapID.contains(" ")) {
					JOptionPane.showMessageDialog(null,
							"Spaces not allowed", "ERROR",
							JOptionPane.ERROR_MESSAGE);
					return;
				}

				// Scan for road coordinates
				BufferedImage newBufferedImage = GoogleMapFilter
						.filter(mapImage);
				Vector roadCoordinates = GoogleMapFilter
						.getRoadCoordinates(newBufferedImage);

				// Save map config
				Map map = new Map(mapID, mapImage);
				// The map keeps its own Vector, a shallow copy of the scanned coordinates.
				map.roadArea = (Vector) roadCoordinates.clone();

				// Save map info to file
				boolean saved = FlatFileEngine.saveMap(map, false);

				// When saving fails, nothing is loaded and the current view is left as it was.
				if (saved) {
					// Load map and interface
					cme.mapPanel.loadMap(map, newBufferedImage);
					cme.btnPanel.setMapView();
					cme.showMapPanel();
				}
			} else {
				JOptionPane
						.showMessageDialog(
								null,
								"Please move the application within the screen",
								"Error", JOptionPane.ERROR_MESSAGE);
			}
		} catch (Exception e) {
			// Any failure, including Robot creation, is printed and shown.
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Map not saved", "ERROR",
					JOptionPane.ERROR_MESSAGE);
		}
	}

	public boolean checkRequirements() {

		File f1 = new File("gMapCustom.html");
		File f2 = new File("lib" + Constants.FILESEPARTOR + "jdic.jar");
		File f3 = new File("lib" + Constants.FILESEPARTOR
				+ "jdic_stub_windows.jar");
		File f4 = new File("lib" + Constants.FILESEPARTOR
				+ "jdic_native_applet.jar");

		if (f1.exists() && f2.exists() && f3.exists() && f4.exists()) {
			return true;
		} else {
			JOptionPane.showMessageDialog(null,
					"Missing Files, Browser function is disabled.", "ERROR",
					JOptionPane.ERROR_MESSAGE);

			return false;
		}
	}
}

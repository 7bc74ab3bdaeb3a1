/*
 * Runs a whole capture through the GUI: New Map shows the page, Dialogs answers the ID prompts and
 * their error messages, and the test checks the saved file, its road pixels and the editor state
 * afterwards.
 */
package cme.control;

import static org.junit.Assert.*;

import cme.Dialogs;
import cme.TestMaps;
import cme.dataengine.FlatFileEngine;
import cme.filter.GoogleMapFilter;
import cme.gui.CityMapEditor;
import cme.util.Constants;

import holder.Map;

import java.io.File;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.junit.Test;

public class BrowserControlTest {

	// New Map shows the page; Capture saves what it shows as a map with its roads
	@Test
	public void captureSavesTheShownMapWithItsRoads() throws Exception {
		CityMapEditor cme = TestMaps.editor();
		assertTrue(cme.btnPanel.newMapBtn.isEnabled());
		cme.btnPanel.newMapBtn.doClick();
		assertTrue(cme.browserPanel.isShowing());
		// Gives the embedded browser time to load the page before capturing.
		Thread.sleep(2000);

		// Refused IDs save nothing
		Dialogs dialogs = Dialogs.answer("", JOptionPane.OK_OPTION, "a b",
				JOptionPane.OK_OPTION, "streets");
		// Answers in order: "" and OK to its error, then "a b" and OK, then "streets" on the third
		// capture.
		cme.browserPanel.captureBtn.doClick();
		cme.browserPanel.captureBtn.doClick();
		// The two refused IDs wrote no map file.
		assertEquals(0, FlatFileEngine.returnMapList().size());
		cme.browserPanel.captureBtn.doClick();
		Vector messages = dialogs.messages();
		assertEquals("Invalid Map ID", messages.get(1));
		assertEquals("Spaces not allowed", messages.get(3));

		assertTrue(new File(Constants.MAPDIR, "streets.cme").exists());
		Map map = FlatFileEngine.readMap("streets");
		// The vertical road alone is 16 px wide over the capture's 768 rows
		assertTrue(map.roadArea.size() > 16 * 700);
		// The stored road area equals a fresh filter of the stored image, so the roads come from
		// the saved picture itself.
		assertEquals(GoogleMapFilter.getRoadCoordinates(GoogleMapFilter.filter(map.getImage())),
				map.roadArea);

		// A successful capture also opens the new map and enables editing.
		assertEquals("streets", cme.mapPanel.map.getMapID());
		assertTrue(cme.mapPanel.isShowing());
		assertTrue(cme.btnPanel.localModel.contains("streets"));
		assertTrue(cme.btnPanel.saveBtn.isEnabled());
	}
}

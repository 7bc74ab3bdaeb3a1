/*
 * Exercises the local flat-file map store through the button panel and through FlatFileEngine's
 * static methods. Dialogs.answer queues each dialog's answer in advance. The first test takes one
 * editor through open, save, rename and delete. The second checks renameMap on an overwrite, a
 * refused overwrite and an unwritable target, and readMap on a missing name and on null.
 */
package cme.dataengine;

import static org.junit.Assert.*;

import cme.Dialogs;
import cme.TestMaps;
import cme.gui.ButtonPanel;
import cme.gui.CityMapEditor;
import cme.util.Constants;

import holder.Map;

import java.io.File;

import javax.swing.JOptionPane;

import org.junit.Test;

public class FlatFileEngineTest {

	// Open, Save, Rename and Delete from the local map list
	@Test
	public void localMapsAreOpenedSavedRenamedAndDeleted() throws Exception {
		CityMapEditor cme = TestMaps.editor("north", "south");
		ButtonPanel btns = cme.btnPanel;
		assertTrue(btns.localModel.contains("north"));
		assertTrue(btns.localModel.contains("south"));

		TestMaps.open(cme, "north");
		assertEquals("north", cme.mapPanel.map.getMapID());
		assertTrue(cme.mapPanel.roadMatrix[507][100]);
		assertFalse(cme.mapPanel.roadMatrix[300][100]);

		// An edit is saved without asking and is there when the map is opened again
		cme.mapPanel.clickMap(300, 337);
		btns.saveBtn.doClick();
		TestMaps.open(cme, "south");
		TestMaps.open(cme, "north");
		// The click at (300,337), made with the tool the editor opens with, added this depot, and
		// the depot survived saving and reopening.
		assertEquals(1, cme.mapPanel.map.depots.size());

		// Answers are used in order: "north 2" for the first rename prompt, OK for the "Spaces not
		// allowed" message, then "east" for the second rename.
		Dialogs dialogs = Dialogs.answer("north 2", JOptionPane.OK_OPTION, "east");
		btns.localList.setSelectedValue("north", false);
		btns.renameBtn.doClick();
		// The refused rename leaves north in the list, so it is selected again for the second try.
		btns.localList.setSelectedValue("north", false);
		assertTrue(btns.localModel.contains("north"));
		btns.renameBtn.doClick();
		assertEquals("Spaces not allowed", dialogs.messages().get(1));
		assertTrue(btns.localModel.contains("east"));
		assertFalse(btns.localModel.contains("north"));
		assertFalse(new File(Constants.MAPDIR, "north.cme").exists());
		// The saved depot moved with the file to its new name.
		assertEquals(1, FlatFileEngine.readMap("east").depots.size());

		btns.localList.setSelectedValue("south", false);
		btns.deleteBtn.doClick();
		assertFalse(btns.localModel.contains("south"));
		assertFalse(new File(Constants.MAPDIR, "south.cme").exists());

		dialogs = Dialogs.answer(JOptionPane.OK_OPTION);
		btns.localList.clearSelection();
		btns.openBtn.doClick();
		assertEquals("No map selected", dialogs.messages().get(0));
	}

	@Test
	public void renameAndReadRules() throws Exception {
		TestMaps.editor("west");

		// Renamed to its own ID and overwritten: the map stays
		Dialogs dialogs = Dialogs.answer("west", JOptionPane.YES_OPTION);
		// renameMap gets the current ID, and the new ID comes from the answered prompt. YES
		// confirms the overwrite.
		FlatFileEngine.renameMap("west");
		dialogs.messages();
		assertNotNull(FlatFileEngine.readMap("west"));

		// Overwrite refused: both maps stay
		Map other = new Map("other", TestMaps.streets());
		FlatFileEngine.saveMap(other, false);
		dialogs = Dialogs.answer("other", JOptionPane.NO_OPTION);
		FlatFileEngine.renameMap("west");
		dialogs.messages();
		// Both west and other are still in the folder.
		assertEquals(2, FlatFileEngine.returnMapList().size());

		// Overwrite confirmed but the file can't be written: the map keeps its old ID
		new File(Constants.MAPDIR, "shed.cme").mkdir();
		// A directory already sits at shed.cme, so the save to that name fails.
		dialogs = Dialogs.answer("shed", JOptionPane.YES_OPTION);
		FlatFileEngine.renameMap("west");
		dialogs.messages();
		assertNotNull(FlatFileEngine.readMap("west"));

		// A name with no file gives null, while null itself also shows "No map selected".
		assertNull(FlatFileEngine.readMap("missing"));
		dialogs = Dialogs.answer(JOptionPane.OK_OPTION);
		assertNull(FlatFileEngine.readMap(null));
		assertEquals("No map selected", dialogs.messages().get(0));
	}
}

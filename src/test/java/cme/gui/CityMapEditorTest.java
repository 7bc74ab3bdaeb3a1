/*
 * Starts the whole editor through main and checks the window, its panels and the background link
 * thread. gMapCustom.html is deleted first, so the missing-files message is expected and is
 * answered with OK.
 */
package cme.gui;

import static org.junit.Assert.*;

import cme.Dialogs;

import java.awt.Frame;
import java.io.File;
import java.util.Arrays;

import javax.swing.JOptionPane;

import org.junit.Test;

public class CityMapEditorTest {

	// Started from a folder without gMapCustom.html: the window opens with New Map disabled
	@Test
	public void startOpensTheEditorAndItsControlCentreLink() throws Exception {
		new File("gMapCustom.html").delete();
		Dialogs dialogs = Dialogs.answer(JOptionPane.OK_OPTION);

		CityMapEditor.main(new String[0]);

		assertEquals("Missing Files, Browser function is disabled.", dialogs.messages().get(0));
		// main returns no reference, so the window is found among the open frames.
		CityMapEditor cme = (CityMapEditor) Arrays.stream(Frame.getFrames())
				.filter(f -> f instanceof CityMapEditor).findFirst().get();
		assertTrue(cme.isShowing());
		assertTrue(cme.btnPanel.isShowing());
		assertTrue(cme.mapPanel.isShowing());
		// Without the page, New Map stays disabled, and Save is disabled at start as well.
		assertFalse(cme.btnPanel.newMapBtn.isEnabled());
		assertFalse(cme.btnPanel.saveBtn.isEnabled());

		// The RMI_Server thread waits for the control centre's announcement
		Thread.sleep(500);
		// Some thread's stack must hold an RMI_Impl frame, which shows the link thread is running.
		assertTrue(Thread.getAllStackTraces().values().stream().anyMatch(stack -> Arrays
				.stream(stack).anyMatch(f -> f.getClassName().equals("cme.dataengine.RMI_Impl"))));
	}
}

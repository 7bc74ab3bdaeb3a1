package cme.dataengine;

import static org.junit.Assert.*;

import RMI.ControlCentre;

import cme.Dialogs;
import cme.TestMaps;
import cme.gui.CityMapEditor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.swing.JOptionPane;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// Runs inside ../shared/loopback-only: the editor joins the control centre's multicast group
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ControlCentreLinkTest {

	static CityMapEditor cme;

	@Test
	public void a_withoutControlCentreRefreshSaysSo() throws Exception {
		cme = TestMaps.editor();
		Dialogs dialogs = Dialogs.answer(JOptionPane.OK_OPTION);
		cme.btnPanel.refreshBtn.doClick();
		assertEquals("Unable to connect to Database", dialogs.messages().get(0));
		assertEquals(0, cme.btnPanel.dbModel.size());
		assertTrue(cme.btnPanel.openBtn.isEnabled());
	}

	@Test
	public void b_editorRegistersAndUpdatesItsStatus() throws Exception {
		File db = Files.createTempDirectory("db").toFile();
		new File(db, "alpha.cme").createNewFile();
		new File(db, "beta.cme").createNewFile();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));

		Thread centre = new Thread(() -> {
			try {
				ControlCentre.main(new String[] { db.getPath() });
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		centre.setDaemon(true);
		centre.start();
		new Thread(new RMI_Server(cme, new RMI_Client())).start();

		for (int i = 0; i < 200 && out.toString().split("Status update: CME").length < 3; i++) {
			Thread.sleep(100);
		}
		assertTrue(out.toString().contains("Registered: CME"));
		assertTrue(out.toString().split("Status update: CME").length >= 3);
	}

	@Test
	public void c_refreshListsTheDatabaseMaps() {
		cme.btnPanel.refreshBtn.doClick();
		assertEquals(2, cme.btnPanel.dbModel.size());
		assertTrue(cme.btnPanel.dbModel.contains("alpha"));
		assertTrue(cme.btnPanel.dbModel.contains("beta"));
	}
}

/*
 * Checks the editor's link to the control centre in four tests that must run in name order,
 * because the editor, the centre process and its log are shared through static fields. The first
 * test runs with no centre. The second starts one in its own JVM and waits for the editor to
 * register and report. The third refreshes the database list from it, and the fourth kills it and
 * checks that a refresh still answers while the editor waits.
 */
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
import javax.swing.SwingUtilities;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// Runs inside ../shared/loopback-only: the editor joins the control centre's multicast group
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ControlCentreLinkTest {

	/**
	 * Set by a_ and b_ and reused by the later tests, which NAME_ASCENDING runs in order.
	 */
	static CityMapEditor cme;
	static Process centre;
	static File centreLog;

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
		// The control centre is another program
		centreLog = File.createTempFile("centre", ".log");
		// Starts the stub ControlCentre with the test's own JVM and class path and with db as its
		// map folder, and sends its output to centreLog so the test can read what it printed.
		centre = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), ControlCentre.class.getName(), db.getPath())
				.redirectOutput(centreLog).start();
		new Thread(new RMI_Server(cme, new RMI_Client())).start();

		String log = "";
		// Polls for up to 20 s (200 × 100 ms). Fewer than 3 pieces from the split means the marker
		// has appeared fewer than twice.
		for (int i = 0; i < 200 && log.split("Status update: CME").length < 3; i++) {
			Thread.sleep(100);
			log = new String(Files.readAllBytes(centreLog.toPath()));
		}
		assertTrue(log.contains("Registered: CME"));
		assertTrue(log.split("Status update: CME").length >= 3);
	}

	@Test
	public void c_refreshListsTheDatabaseMaps() {
		cme.btnPanel.refreshBtn.doClick();
		// The centre strips ".cme" from the two empty files made in b_, so the list holds alpha
		// and beta.
		assertEquals(2, cme.btnPanel.dbModel.size());
		assertTrue(cme.btnPanel.dbModel.contains("alpha"));
		assertTrue(cme.btnPanel.dbModel.contains("beta"));
	}

	@Test
	public void d_windowKeepsWorkingWhileTheEditorWaitsForTheCentre() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Captures the editor's console so the loop below can see when it prints that it is
		// waiting.
		System.setOut(new PrintStream(out, true));
		centre.destroy();
		for (int i = 0; i < 100 && !out.toString().contains("Waiting to receive"); i++) {
			Thread.sleep(100);
		}
		Thread.sleep(500);

		Dialogs dialogs = Dialogs.answer(JOptionPane.OK_OPTION);
		// The click is queued on the event dispatch thread, so the message comes back only if that
		// thread is not held while the editor waits for the centre.
		SwingUtilities.invokeLater(() -> cme.btnPanel.refreshBtn.doClick());
		assertEquals("[Unable to connect to Database]", dialogs.messages().toString());
	}
}

package cme;

import java.awt.Window;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Answers, in turn, the JOptionPane dialogs that the code under test opens, and keeps their
 * messages. An answer is a String typed into an input dialog, or an Integer option.
 */
public class Dialogs extends Thread {

	public Vector messages = new Vector();
	private Object[] answers;

	public static Dialogs answer(Object... answers) {
		Dialogs dialogs = new Dialogs();
		dialogs.answers = answers;
		dialogs.setDaemon(true);
		dialogs.start();
		return dialogs;
	}

	public void run() {
		Vector answered = new Vector();
		while (answered.size() < answers.length) {
			Window[] windows = Window.getWindows();
			for (int i = 0; i < windows.length; i++) {
				if (windows[i] instanceof JDialog && windows[i].isShowing()) {
					JOptionPane pane = (JOptionPane) ((JDialog) windows[i])
							.getContentPane().getComponent(0);
					if (!answered.contains(pane)) {
						Object answer = answers[answered.size()];
						answered.add(pane);
						messages.add(String.valueOf(pane.getMessage()));
						// Answer once the dialog's show() waits for it, or that wait never ends
						try {
							sleep(200);
						} catch (InterruptedException e) {
							return;
						}
						SwingUtilities.invokeLater(() -> {
							if (answer instanceof String) {
								pane.setInputValue(answer);
								pane.setValue(JOptionPane.OK_OPTION);
							} else {
								pane.setValue(answer);
							}
						});
					}
				}
			}
			try {
				sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	// The messages, once every answer is given
	public Vector messages() throws InterruptedException {
		join(20000);
		return messages;
	}
}

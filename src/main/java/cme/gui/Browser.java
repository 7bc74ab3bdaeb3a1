/*
 * Embeds a web browser showing the local gMapCustom.html when BrowserControl reports its
 * requirements met, and always shows Capture and Back. Capture hands the editor to
 * BrowserControl.captureGoogleMap; Back returns to the map panel.
 */
package cme.gui;

import cme.control.BrowserControl;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.jdesktop.jdic.browser.WebBrowser;

/**
 * Shows gMapCustom.html from the launch folder, with Capture and Back beneath it.
 */
public class Browser extends JPanel implements ActionListener {

	private CityMapEditor cme;
	public JButton captureBtn = new JButton("Capture");
	public JButton backBtn = new JButton("Back");

	public Browser(CityMapEditor cme) {
		this.cme = cme;
		setLayout(new BorderLayout());

		// When the check fails, no browser is added and browserEnable is not set here, but the
		// buttons still appear.
		if (new BrowserControl().checkRequirements()) {
			WebBrowser webBrowser = new WebBrowser();
			webBrowser.setPreferredSize(new Dimension(1024, 768));
			try {
				// The relative file resolves against the working directory; a bad URL is printed
				// and the panel is still built.
				webBrowser.setURL(new File("gMapCustom.html").toURI().toURL());
			} catch (Exception e) {
				e.printStackTrace();
			}
			add(webBrowser, BorderLayout.CENTER);
			cme.browserEnable = true;
		}

		JPanel buttons = new JPanel();
		buttons.add(captureBtn);
		buttons.add(backBtn);
		add(buttons, BorderLayout.SOUTH);
		captureBtn.addActionListener(this);
		backBtn.addActionListener(this);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == captureBtn) {
			new BrowserControl().captureGoogleMap(cme);
		} else {
			cme.showMapPanel();
		}
	}
}

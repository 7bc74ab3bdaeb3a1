// Stand-in for JDIC's embedded browser, whose native IE/Mozilla component can't be had here:
// it shows the page with Swing's JEditorPane, which runs no script.
package org.jdesktop.jdic.browser;

import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

public class WebBrowser extends JScrollPane {

	private JEditorPane page = new JEditorPane();

	public WebBrowser() {
		page.setEditable(false);
		setViewportView(page);
	}

	public void setURL(URL url) {
		try {
			page.setPage(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

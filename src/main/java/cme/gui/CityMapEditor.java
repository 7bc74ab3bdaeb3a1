/*
 * The main editor window. It holds the button panel and stacks the map and browser panels in one
 * main panel, showing only one at a time. The constructor also creates the RMI client and an
 * RMI_Server that share this frame. main shows the window and then starts that server on a
 * separate thread, so the blocking registry wait does not hold the startup thread.
 */
package cme.gui;

import cme.dataengine.RMI_Client;
import cme.dataengine.RMI_Server;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class CityMapEditor extends JFrame {


	//The Button Panel
	public ButtonPanel btnPanel;

	//The Main, Map and Browser Panels
    public JPanel mainPanel;
	public MapPanel mapPanel;
	public Browser browserPanel;
	
	//Browser flag and RMI server/client
	protected boolean browserEnable = false;
	protected static RMI_Server server;
	protected static RMI_Client client;
	
	
	public CityMapEditor(){
	    //OBJECTS
		setTitle("City Map Editor");
	    
		mainPanel = new JPanel();
		mapPanel = new MapPanel(this);
		browserPanel = new Browser(this);
        btnPanel = new ButtonPanel(this);
        btnPanel.setPreferredSize(new Dimension(170,768));	
        client = new RMI_Client();
        server = new RMI_Server(this,client);
		
        // With browserEnable false, the new-map button starts disabled.
        if(!browserEnable)btnPanel.newMapBtn.setEnabled(false);
		Border border = BorderFactory.createBevelBorder(BevelBorder.RAISED);
		btnPanel.setBorder(border);
		    	
		//Layout
		mainPanel.setLayout(new BorderLayout());
		mainPanel.add(mapPanel, BorderLayout.CENTER);
		// Both panels are added, and visibility decides which one shows; showMapPanel hides the
		// browser.
		mainPanel.add(browserPanel, BorderLayout.NORTH);
		
		showMapPanel();
		
		setLayout(new BorderLayout());
		setResizable(false);
        add(btnPanel, BorderLayout.WEST);
        add(mainPanel, BorderLayout.CENTER);     
	}
	
	public void showMapPanel(){
		mapPanel.setVisible(true);
		browserPanel.setVisible(false);
		this.setSize(1200, 800);
	}
	
	public void showBrowserPanel(){
		mapPanel.setVisible(false);
		browserPanel.setVisible(true);
		// The browser view is 56 pixels taller than the map view (856 against 800).
		this.setSize(1200, 856);
	}

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
    	 CityMapEditor cme = new CityMapEditor();
    	 		cme.setSize(1200,800);
    	 		cme.setResizable(false);
    	        cme.setVisible(true);
    	        cme.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    	        
    	        // server is static and assigned in the constructor, so the thread can only start
    	        // after a CityMapEditor exists.
    	        new Thread(server).start();

    }    
}

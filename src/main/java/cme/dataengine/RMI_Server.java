/*
 * A Runnable that creates the RMI_Impl named "CME". That constructor blocks until a multicast
 * broadcast arrives, so it must run on its own thread.
 */
package cme.dataengine;

import cme.gui.CityMapEditor;

public class RMI_Server implements Runnable {

	private static RMI_Impl Server;
	private static CityMapEditor app;
	private static RMI_Client client;

	public RMI_Server(CityMapEditor app, RMI_Client client) {
		RMI_Server.app = app;
		RMI_Server.client = client;
	}
	
	public void run() {
		try {
			Server = new RMI_Impl("CME",app,client);
		} catch (Exception e) {
			System.out.println("Exception occurred: Error Creating Server! ");
			e.printStackTrace();
		}

	}

}

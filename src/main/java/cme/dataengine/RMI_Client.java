package cme.dataengine;

import RMI.CC;

import java.rmi.registry.LocateRegistry;

/**
 * Reaches the control centre through the registry whose address came with its announcement.
 */
public class RMI_Client {

	// Registry address, set by RMI_Impl when the announcement arrives
	private static String registryIP = null;

	public void setIP(String ip) {
		registryIP = ip;
	}

	// Map names in the control centre's database, or null when it can't be reached
	public static String[] getMapList() {
		if (registryIP == null) {
			return null;
		}
		try {
			CC cc = (CC) LocateRegistry.getRegistry(registryIP).lookup("CC");
			return cc.getMapList();
		} catch (Exception e) {
			System.out.println("Unable to reach the control centre: " + e);
			return null;
		}
	}
}

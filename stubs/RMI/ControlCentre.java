// Stand-in for the control centre (another program): an RMI registry on port 1099 holding
// "RMIServer" and "CC", and an announcement datagram to UDP port 5000 every 2 s.
// Use: ControlCentre MAPFOLDER [ANNOUNCE_ADDRESS], the address 127.0.0.1 by default.
package RMI;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

public class ControlCentre implements CC, RMI_2 {

	private File mapFolder;
	private Registry registry;

	public ControlCentre(File mapFolder, Registry registry) {
		this.mapFolder = mapFolder;
		this.registry = registry;
	}

	public void registerMe(String systemName, Remote obj) {
		try {
			registry.rebind(systemName, obj);
			System.out.println("Registered: " + systemName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void unbind(String systemName) {
		try {
			registry.unbind(systemName);
			System.out.println("Unbound: " + systemName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void updateStatus(String systemName) {
		System.out.println("Status update: " + systemName);
	}

	// Names of the .cme files in the map folder
	public String[] getMapList() {
		Vector names = new Vector();
		String[] files = mapFolder.list();
		for (int i = 0; files != null && i < files.length; i++) {
			if (files[i].endsWith(".cme")) {
				names.add(files[i].substring(0, files[i].length() - 4));
			}
		}
		return (String[]) names.toArray(new String[0]);
	}

	public static void main(String[] args) throws Exception {
		Registry registry = LocateRegistry.createRegistry(1099);
		ControlCentre cc = new ControlCentre(new File(args[0]), registry);
		Remote stub = UnicastRemoteObject.exportObject(cc, 0);
		registry.rebind("RMIServer", stub);
		registry.rebind("CC", stub);
		System.out.println("Control centre ready, maps in " + new File(args[0]).getAbsolutePath());

		// Announce this machine to the systems listening on UDP port 5000
		InetAddress to = InetAddress.getByName(args.length > 1 ? args[1] : "127.0.0.1");
		DatagramSocket socket = new DatagramSocket();
		byte[] msg = "CC".getBytes();
		while (true) {
			socket.send(new DatagramPacket(msg, msg.length, to, 5000));
			Thread.sleep(2000);
		}
	}
}

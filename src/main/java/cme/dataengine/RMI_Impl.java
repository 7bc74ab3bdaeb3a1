package cme.dataengine;

import RMI.CC;
import RMI.RMI_2;

import cme.gui.CityMapEditor;
import cme.interfaces.RMI_CME;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import javax.swing.Timer;

//My Implementation of the RMI activities for IM when initialized IM will look for the system carrying
//CC and register itself to an agreed upon rmiRegistry on the CC machine, then get the CC remote
//object and call its functionality

public class  RMI_Impl implements RMI_CME, ActionListener{
	private String mySystemName ="temp";		// System name used for registering to RMI Registry
	Timer statusUpdateTm = new Timer(2500, this);	// For Periodic status update. 
	
	private static CityMapEditor app;
	private static RMI_Client client;
		
	// Constructor
        public RMI_Impl(String name, CityMapEditor app, RMI_Client client) throws RemoteException {
        	super();
        	RMI_Impl.app = app;
        	RMI_Impl.client = client;
                mySystemName = name;
                // rest of the initialization happens here
                try {
                    waitForConnection();
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }

        }
	
	
	private String RegistryIP ="";			// RMI Registry IP received from the multicast broadcast
	
	private Registry Reg =null;				// RMIRegistry instance
	private RMI_2 RMIsvr =null;				// Remote Object, RMI Server running on RMI Registry
	private CC CCRemoteObj=null;			// RemoteObject, this CC Object will reside on the RMI Registry.
	
	private MulticastSocket mSocket;		// Multicast Socket for listening for Servers broadcast of its IP address
	
	private boolean IMRegistered=false;		// These 2 flags track registration and connection state
	private static boolean IMConnected2CC=false;		
	private static boolean RMISConnectErrPrinted=false;	//To prevent printing out of error messages repeatedly
	private static boolean CCConnectErrPrinted=false;
	
	private RMI_CME stub;						// RMI stub for implementing RMI
	
	// This Method handles periodic status update and attempts to reconnect when last attempt failed.
	public void actionPerformed(ActionEvent e) {

        if (e.getActionCommand().equals("update")) {
			statusUpdate();
		}
        else if (e.getActionCommand().equals("wait4CC")) {
			statusUpdateTm.stop();
			IMConnected2CC=false;
			IMRegistered=false;
			// Wait for the broadcast off the event thread, so the window keeps working
			new Thread(new Runnable() { public void run() {
            try {
                waitForConnection();
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
			}}).start();
        }
    }

	
	private boolean listenForRMIaddr(){
		boolean result = true; 					// Flag to indicate RegistryIP had change or stay the same 
		// Listen to RMI Registry Broadcast
		try {
			int port = 5000;
			String group = "225.4.5.6";
			mSocket = new MulticastSocket(port);
			mSocket.joinGroup(InetAddress.getByName(group));
			byte[] buf = new byte[1024];
			DatagramPacket pack = new DatagramPacket(buf, buf.length);
			mSocket.receive(pack);
			String recvIP = pack.getAddress().toString();
			recvIP= recvIP.substring(1);	// Remove the first '/'	
			mSocket.leaveGroup(InetAddress.getByName(group));
			if (recvIP.equals(RegistryIP)){
				result = false;
			}
			else
			{
				System.out.print("Received new registry IP..");
				RegistryIP =recvIP;
				client.setIP(recvIP);
				result=true;
			}
		}
		catch (Exception e) {
            System.out.println("Listen Broadcast Error!");
            System.out.println(e);
            return (result);
        }
        finally {
            if (mSocket != null) {
                mSocket.close();
            }
        }
		return (result);
	}
	
	protected void unReg(){

        try
        {
            Reg = LocateRegistry.getRegistry(RegistryIP);
		    RMI_2 sv = (RMI_2) Reg.lookup("RMIServer");
			sv.unbind("CC");
		}
		catch (Exception e){
            System.out.println("Failed to unbind CC from Registry on Exit");
		}
	}
	private void statusUpdate(){
		try{
			CCRemoteObj.updateStatus(mySystemName);
		}
		catch (Exception e){
			System.out.println(e);
			System.out.println("Update Status Failed, Unable to Connect to Control Centre. ");
			IMConnected2CC=false;
            statusUpdateTm.setActionCommand("wait4CC");
		}
	}
	
private void waitForConnection() throws InterruptedException{
		
		// Do a blocking call to wait for a broadcast
		// parse the IP contained in the broadcast
		// if first time/ new IP found, change the Group IP
		System.out.print("Waiting to receive RMI Registry broadcast...");
		boolean RMIIPchanged=listenForRMIaddr();
		System.out.println("Ok!");
				
		// if received new IP, try to connect to Server else try last IP
		
			if(RMIIPchanged){
				try{	
					Reg = LocateRegistry.getRegistry(RegistryIP);
				}
				catch(Exception e){
				    System.out.println();
				    System.out.println("Network Error. Broadcast receieved but connection to RMIRegistry cannot be established.");
                    System.exit(0);
				}
			}
			// try to register to RMI Registry
			if(!IMRegistered){
				System.out.print("Trying to register to RMI Registry...");
				RMISConnectErrPrinted = false;		// To prevent printing of error message repeatedly
				try {
					if (stub ==null){
					 stub =(RMI_CME)UnicastRemoteObject.exportObject(this,0);
					};

					// Retrieve the IM Server's implementation on the RegistryMachine that has just started
					RMIsvr = (RMI_2) Reg.lookup("RMIServer");
					// Register my IM up in the RMIServer on the registry 
					RMIsvr.registerMe(mySystemName, stub);
					IMRegistered=true;
					System.out.println("Ok!");
				}
					catch (Exception e){
						// This should point out a more serious Network Error
					System.out.println(e);
					e.printStackTrace();
					System.out.println("Failed.");
				}
			}
			// Try to connect to CC 
			if(IMRegistered){
				System.out.print("Trying Connection to ControlCentre...");
				try{
					CCRemoteObj = (CC)Reg.lookup("CC");
						System.out.println("Ok!");
						IMConnected2CC=true;
				}
				catch (Exception e){
					System.out.println("Failed.");
				}	
			}
		
		//start status update if connected to CC
		if (IMRegistered && IMConnected2CC){
			statusUpdateTm.setActionCommand("update");
			statusUpdateTm.start();
		}
		// else start the wait4CC Process
		else{
			statusUpdateTm.setActionCommand("wait4CC");
			statusUpdateTm.start();
		}
		
		
	}	
		
	
	
}

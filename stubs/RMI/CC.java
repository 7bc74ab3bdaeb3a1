// Stand-in for the control centre's remote interface (the control centre is another program).
package RMI;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface CC extends Remote {

	public void updateStatus(String systemName) throws RemoteException;

	public String[] getMapList() throws RemoteException;
}

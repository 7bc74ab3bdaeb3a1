// Stand-in for the control centre's registration server, bound as "RMIServer" in its registry.
// A registry refuses binds from other machines, so remote systems bind through this one.
package RMI;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RMI_2 extends Remote {

	public void registerMe(String systemName, Remote obj) throws RemoteException;

	public void unbind(String systemName) throws RemoteException;
}

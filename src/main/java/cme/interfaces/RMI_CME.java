/*
 * Empty java.rmi.Remote marker interface that declares no remote methods itself.
 */
package cme.interfaces;

import java.rmi.Remote;

public interface RMI_CME extends Remote {
}

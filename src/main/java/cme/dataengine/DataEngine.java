/*
 * Fills Swing list models with map names, either from the remote list returned by
 * RMI_Client.getMapList or from the local map files that FlatFileEngine finds. Each method empties
 * its model before adding names.
 */
package cme.dataengine;

import cme.interfaces.DataEngineInterface;

import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JOptionPane;

public class DataEngine implements DataEngineInterface {
	//to get the MapList
	public boolean populateDbMapList(DefaultListModel dbListModel){
		dbListModel.removeAllElements();
		if(dbListModel.getSize() == 0){
			String[] dbList = RMI_Client.getMapList();
			// A null list counts as a failed connection: the user sees a dialog, the model stays
			// empty and false is returned.
			if (dbList == null){
				JOptionPane.showMessageDialog(null, "Unable to connect to Database");
				return false;
			}
			else{
				for(int i=0;i<dbList.length;i++){
					dbListModel.addElement(dbList[i]);
				}
			}
		}	
		return true;
	}
	
	public void populateLocalMapList(DefaultListModel localListModel){
		localListModel.removeAllElements();
		if(localListModel.getSize() == 0){
			Vector maps = FlatFileEngine.returnMapList();
			for(int i=0;i<maps.size();i++){
				localListModel.addElement(maps.get(i));
			}
		}
	}
	
}

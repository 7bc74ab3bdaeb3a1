/*
 * Declares filling Swing list models with database and local map lists.
 */
package cme.interfaces;

import javax.swing.DefaultListModel;

public interface DataEngineInterface {

	public boolean populateDbMapList(DefaultListModel model);

	public void populateLocalMapList(DefaultListModel modelMapList);
	

}

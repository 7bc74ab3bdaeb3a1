/*
 * Builds the editor's west-side controls and dispatches their clicks. Local map files are listed
 * through DataEngine and opened, saved, renamed or deleted through FlatFileEngine, and the local
 * list is refilled after each change; the database list fills only on Refresh. Opening a map
 * filters its image, loads it into MapPanel, enables the editing controls through setMapView and
 * shows the map view. The route buttons act on MapPanel's routeWayPoints and map through its
 * RouteControl, while the tool box is only read by MapPanel.clickMap, which maps the selected
 * index to an action.
 */
package cme.gui;

import cme.dataengine.DataEngine;
import cme.dataengine.FlatFileEngine;
import cme.filter.GoogleMapFilter;

import holder.Map;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Map lists, the tool choice and the route buttons, west of the map.
 */
public class ButtonPanel extends JPanel implements ActionListener {

	private CityMapEditor cme;
	/**
	 * Fills the local and database list models.
	 */
	private DataEngine dataEngine = new DataEngine();

	public JButton newMapBtn = new JButton("New Map");

	// Local maps
	public DefaultListModel localModel = new DefaultListModel();
	public JList localList = new JList(localModel);
	public JButton openBtn = new JButton("Open");
	public JButton saveBtn = new JButton("Save");
	public JButton renameBtn = new JButton("Rename");
	public JButton deleteBtn = new JButton("Delete");

	// Maps in the control centre's database
	public DefaultListModel dbModel = new DefaultListModel();
	public JList dbList = new JList(dbModel);
	public JButton refreshBtn = new JButton("Refresh");

	// Tools, by their index in MapPanel.clickMap
	public JComboBox toolBox = new JComboBox(new String[] { "Add Depot",
			"Delete Depot", "Add Bus Stop", "Delete Bus Stop",
			"Add Traffic Light", "Delete Traffic Light", "Add Junction",
			"Delete Junction", "Waypoint" });

	// Routes
	public JButton undoBtn = new JButton("Undo Waypoint");
	public JButton clearRouteBtn = new JButton("Clear Route");
	public JButton saveRouteBtn = new JButton("Save Route");
	public DefaultListModel routeModel = new DefaultListModel();
	public JList routeList = new JList(routeModel);
	public JButton deleteRouteBtn = new JButton("Delete Route");

	// Disabled until a map is loaded
	private JComponent[] editing = { saveBtn, toolBox, undoBtn, clearRouteBtn,
			saveRouteBtn, deleteRouteBtn };

	public ButtonPanel(CityMapEditor cme) {
		this.cme = cme;
		setLayout(new FlowLayout());

		add(newMapBtn);
		add(new JLabel("Local Maps"));
		add(scroll(localList, 110));
		add(openBtn);
		add(saveBtn);
		add(renameBtn);
		add(deleteBtn);
		add(new JLabel("Database Maps"));
		add(scroll(dbList, 90));
		add(refreshBtn);
		add(new JLabel("Tool"));
		add(toolBox);
		add(undoBtn);
		add(clearRouteBtn);
		add(saveRouteBtn);
		add(new JLabel("Routes"));
		add(scroll(routeList, 90));
		add(deleteRouteBtn);

		// Every button shares this listener; actionPerformed tells them apart by event source.
		JButton[] buttons = { newMapBtn, openBtn, saveBtn, renameBtn,
				deleteBtn, refreshBtn, undoBtn, clearRouteBtn, saveRouteBtn,
				deleteRouteBtn };
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].addActionListener(this);
		}
		// Editing starts disabled, and only setMapView enables it; nothing here disables it again.
		for (int i = 0; i < editing.length; i++) {
			editing[i].setEnabled(false);
		}

		// Filled at construction so maps already saved appear at launch.
		dataEngine.populateLocalMapList(localModel);
	}

	private JScrollPane scroll(JList list, int height) {
		JScrollPane pane = new JScrollPane(list);
		// Every list is 150 px wide; only the height differs.
		pane.setPreferredSize(new Dimension(150, height));
		return pane;
	}

	// Refresh the local list and enable the editing controls
	public void setMapView() {
		dataEngine.populateLocalMapList(localModel);

		for (int i = 0; i < editing.length; i++) {
			editing[i].setEnabled(true);
		}
	}

	public void actionPerformed(ActionEvent e) {
		MapPanel mp = cme.mapPanel;
		// Null when nothing is selected; it is passed on unchanged to readMap, renameMap and
		// deleteMap.
		String mapID = (String) localList.getSelectedValue();

		if (e.getSource() == newMapBtn) {
			cme.showBrowserPanel();
		} else if (e.getSource() == openBtn) {
			Map map = FlatFileEngine.readMap(mapID);
			// A null map leaves the current view and editing state unchanged.
			if (map != null) {
				// The image is filtered again on every open, while the road matrix comes from the
				// roadArea stored in the map.
				mp.loadMap(map, GoogleMapFilter.filter(map.getImage()));
				setMapView();
				cme.showMapPanel();
			}
		} else if (e.getSource() == saveBtn) {
			// mp.map is null until a map is opened, which is why Save sits in the disabled editing
			// set.
			FlatFileEngine.saveMap(mp.map, true);
			dataEngine.populateLocalMapList(localModel);
		} else if (e.getSource() == renameBtn) {
			FlatFileEngine.renameMap(mapID);
			dataEngine.populateLocalMapList(localModel);
		} else if (e.getSource() == deleteBtn) {
			FlatFileEngine.deleteMap(mapID);
			dataEngine.populateLocalMapList(localModel);
		} else if (e.getSource() == refreshBtn) {
			dataEngine.populateDbMapList(dbModel);
		} else if (e.getSource() == undoBtn) {
			mp.routeCtrl.deleteWayPoint(mp.routeWayPoints);
			mp.repaint();
		} else if (e.getSource() == clearRouteBtn) {
			mp.routeCtrl.clearRoute(mp.routeWayPoints);
			mp.repaint();
		} else if (e.getSource() == saveRouteBtn) {
			// validateRoute shows its own error dialog; saveRoute runs only on success and can
			// still save nothing if the ID is cancelled.
			if (mp.routeCtrl.validateRoute(cme, mp.map, mp.roadMatrix,
					mp.routeWayPoints)) {
				mp.routeCtrl.saveRoute(cme, mp.map, mp.routeWayPoints);
			}
		} else if (e.getSource() == deleteRouteBtn
				&& routeList.getSelectedIndex() >= 0) {
			// Reached only with a selection; with none, the index is -1 and the click does
			// nothing.
			mp.routeCtrl.deleteRoute(cme, mp.map, routeList.getSelectedIndex());
		}
	}
}

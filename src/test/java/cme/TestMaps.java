package cme;

import cme.dataengine.FlatFileEngine;
import cme.filter.GoogleMapFilter;
import cme.gui.CityMapEditor;
import cme.util.Constants;

import holder.Map;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;

import javax.imageio.ImageIO;

/**
 * The launch folder of the tests, as runs here use it: gMapCustom.html shows a local picture of
 * streets, and map/ holds the maps that a test saves.
 */
public class TestMaps {

	// Land with a road across at y 350..365 and one down at x 500..515, in road colours
	public static BufferedImage streets() {
		BufferedImage img = new BufferedImage(1024, 768, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		g.setColor(new Color(0xC8D8B0));
		g.fillRect(0, 0, 1024, 768);
		g.setColor(new Color(Constants.ROAD_COLOR[2]));
		g.fillRect(0, 350, 1024, 16);
		g.setColor(new Color(Constants.ROAD_COLOR[0]));
		g.fillRect(500, 0, 16, 768);
		return img;
	}

	// The editor, started with these maps saved as a capture saves them
	public static CityMapEditor editor(String... mapIDs) throws Exception {
		File[] old = Constants.MAPDIR.listFiles();
		for (int i = 0; old != null && i < old.length; i++) {
			old[i].delete();
		}
		for (int i = 0; i < mapIDs.length; i++) {
			Map map = new Map(mapIDs[i], streets());
			map.roadArea = GoogleMapFilter.getRoadCoordinates(GoogleMapFilter.filter(streets()));
			FlatFileEngine.saveMap(map, false);
		}

		ImageIO.write(streets(), "png", new File("streets.png"));
		FileWriter page = new FileWriter("gMapCustom.html");
		page.write("<html><body style=\"margin: 0\"><img src=\"streets.png\"></body></html>");
		page.close();

		CityMapEditor cme = new CityMapEditor();
		cme.setLocation(0, 0);
		cme.setVisible(true);
		return cme;
	}

	// The editor with this map saved and opened
	public static CityMapEditor opened(String mapID) throws Exception {
		CityMapEditor cme = editor(mapID);
		open(cme, mapID);
		return cme;
	}

	// Open a listed map with the Open button
	public static void open(CityMapEditor cme, String mapID) {
		cme.btnPanel.localList.setSelectedValue(mapID, false);
		cme.btnPanel.openBtn.doClick();
	}
}

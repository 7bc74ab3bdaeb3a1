package cme.filter;

import cme.util.Constants;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.Vector;

/**
 * Finds the roads of a captured map by their colours.
 */
public class GoogleMapFilter {

	// Copy of the image with every road colour turned into FILTERED_ROAD_COLOR
	public static BufferedImage filter(BufferedImage img) {
		BufferedImage filtered = new BufferedImage(img.getWidth(),
				img.getHeight(), BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < img.getWidth(); x++) {
			for (int y = 0; y < img.getHeight(); y++) {
				int rgb = img.getRGB(x, y);
				for (int i = 0; i < Constants.ROAD_COLOR.length; i++) {
					if ((rgb | 0xFF000000) == Constants.ROAD_COLOR[i]) {
						rgb = Constants.FILTERED_ROAD_COLOR;
						break;
					}
				}
				filtered.setRGB(x, y, rgb);
			}
		}
		return filtered;
	}

	// Points of the image that have FILTERED_ROAD_COLOR
	public static Vector getRoadCoordinates(BufferedImage img) {
		Vector roads = new Vector();
		for (int x = 0; x < img.getWidth(); x++) {
			for (int y = 0; y < img.getHeight(); y++) {
				if ((img.getRGB(x, y) | 0xFF000000) == Constants.FILTERED_ROAD_COLOR) {
					roads.add(new Point(x, y));
				}
			}
		}
		return roads;
	}
}

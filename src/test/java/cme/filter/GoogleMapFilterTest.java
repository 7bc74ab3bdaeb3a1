/*
 * Checks that GoogleMapFilter.filter returns a recoloured copy in which road colours become
 * FILTERED_ROAD_COLOR, and that getRoadCoordinates lists the points with that colour.
 */
package cme.filter;

import static org.junit.Assert.*;

import cme.util.Constants;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.Vector;

import org.junit.Test;

public class GoogleMapFilterTest {

	// Every road colour becomes FILTERED_ROAD_COLOR in a copy; other colours stay
	@Test
	public void roadColoursAreFilteredAndFound() {
		// A new 3×2 RGB image is all black, so the pixels left unset read 0xFF000000.
		BufferedImage img = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
		img.setRGB(0, 0, Constants.ROAD_COLOR[0]);
		img.setRGB(1, 0, 0xFF123456);
		img.setRGB(2, 1, Constants.ROAD_COLOR[Constants.ROAD_COLOR.length - 1]);

		BufferedImage filtered = GoogleMapFilter.filter(img);

		assertEquals(Constants.FILTERED_ROAD_COLOR, filtered.getRGB(0, 0));
		assertEquals(0xFF123456, filtered.getRGB(1, 0));
		assertEquals(0xFF000000, filtered.getRGB(0, 1));
		assertEquals(Constants.FILTERED_ROAD_COLOR, filtered.getRGB(2, 1));
		// The source pixel keeps its colour, so filter changed only the copy.
		assertEquals(Constants.ROAD_COLOR[0], img.getRGB(0, 0));

		Vector roads = GoogleMapFilter.getRoadCoordinates(filtered);
		assertEquals(2, roads.size());
		assertTrue(roads.contains(new Point(0, 0)));
		assertTrue(roads.contains(new Point(2, 1)));
		// The unfiltered image has no pixel in FILTERED_ROAD_COLOR, so no point is found.
		assertTrue(GoogleMapFilter.getRoadCoordinates(img).isEmpty());
	}
}

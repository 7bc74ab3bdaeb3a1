package holder;

import cme.dataengine.ImageSerializer;

import java.awt.image.BufferedImage;
import java.io.Serializable;
import java.util.Vector;

/**
 * A saved map: its ID, the captured image and everything placed on it.
 */
public class Map implements Serializable {

	private String mapID;

	// A BufferedImage cannot be serialised, so the pixels are kept as an int array
	private int[] image;
	private int width;
	private int height;

	public Vector roadArea = new Vector();
	public Vector depots = new Vector();
	public Vector busStops = new Vector();
	public Vector trafficLights = new Vector();
	public Vector junctions = new Vector();
	public Vector routes = new Vector();

	public Map(String mapID, BufferedImage image) {
		this.mapID = mapID;
		this.image = ImageSerializer.serialiseBufferedImage(image);
		width = image.getWidth();
		height = image.getHeight();
	}

	public String getMapID() {
		return mapID;
	}

	public void setMapID(String mapID) {
		this.mapID = mapID;
	}

	public BufferedImage getImage() {
		return ImageSerializer.intArrayToBufferedImage(image, width, height);
	}
}

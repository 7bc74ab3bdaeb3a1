/*
 * Shared settings: the .cme file extension, a map folder under the working directory, and packed
 * integer colours used to pick out road pixels.
 */
package cme.util;

import java.io.File;

public class Constants {
	public static final String EXTENSION = ".cme";
	public static final String FILESEPARTOR = System.getProperty("file.separator");

	/**
	 * An empty path resolves against the launch directory, so MAPDIR follows wherever the program
	 * is started.
	 */
	public static final String ROOTDIR = new File("").getAbsolutePath();
	public static final File MAPDIR = new File(ROOTDIR + FILESEPARTOR + "map");

	public static final int FILTERED_ROAD_COLOR = -6666666;

	// RGB colors used to recognise road pixels
	public static final int[] ROAD_COLOR = { -1421, -1, -868572, -401843, -8335004, -10308794,
			-12483635, -65540, -1184275, -1189216, -989520, -855310, -855874, -1165,
			-1, -541151, -8374, -8072349, -10243518, -12418354, -1052689, -1057883, -530507,
			-527369, -527427 };

}

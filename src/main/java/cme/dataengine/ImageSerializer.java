package cme.dataengine;

import java.awt.image.BufferedImage;

public class ImageSerializer {
	
	/**
	 * Serialise the Bufferedimage to a one-dimensional int array
	 * 
	 * @param BufferedImage bi
	 * @return int[] serializedMapImage
	 */
	public static int[] serialiseBufferedImage(BufferedImage bi){
		int width = bi.getWidth();
		int height = bi.getHeight();
		int[] serializedMapImage = new int[width * height];
		return bi.getRGB(0, 0, width, height, serializedMapImage, 0, width);
	}
	
	/**
	 * Converts one-dimensional PixelArray to Bufferedimage
	 * 
	 * @param int[] serializedMapImage
	 * @param int width
	 * @param int height
	 * 
	 * @return BufferedImage bi
	 */
	public static BufferedImage intArrayToBufferedImage(int[]serializedMapImage,int width, int height){
		BufferedImage bi = new BufferedImage(width,height,BufferedImage.TYPE_INT_RGB);
		bi.setRGB(0,0,width, height, serializedMapImage, 0, width);
		return bi;
	}
	
}

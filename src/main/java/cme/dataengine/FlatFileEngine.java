/*
 * Stores each map as a Java-serialized Map object in its own file under Constants.MAPDIR, named
 * map ID plus EXTENSION. Listing, saving, reading and deleting all build that same path from an
 * ID. Renaming combines readMap, saveMap and deleteMap. A null ID, an overwrite question and a bad
 * rename name are handled with dialogs, while I/O errors are printed and turned into false or
 * null.
 */
package cme.dataengine;

import cme.util.Constants;

import holder.Map;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import javax.swing.JOptionPane;

public abstract class FlatFileEngine {

	public static Vector returnMapList(){
		String[] maps = new String[0];
		Vector mapList = new Vector();
		
		// If MAPDIR is missing or not a directory, maps stays an empty array and an empty Vector
		// is returned.
		if(Constants.MAPDIR.isDirectory()){
			maps = Constants.MAPDIR.list();
		}
		
		for(int i=0;i<maps.length;i++){
			if(maps[i].endsWith(Constants.EXTENSION)){
				// Only names ending in EXTENSION are kept, and lastIndexOf strips just that final
				// suffix, so a file named city plus EXTENSION lists as city.
				mapList.add(maps[i].substring(0, maps[i].lastIndexOf(Constants.EXTENSION)));
			}
		}
			
		return mapList;
	}
	/**
	 * 
	 * @param map Holder.Map
	 * @param currentlyOpened boolean
	 * @return boolean
	 */
	public static boolean saveMap(Map map, boolean currentlyOpened) {
		if(!Constants.MAPDIR.exists()) Constants.MAPDIR.mkdir();

		File file = new File(Constants.MAPDIR.getAbsolutePath()+ Constants.FILESEPARTOR + map.getMapID()+ Constants.EXTENSION);
		String filename = map.getMapID();
		// When currentlyOpened is true an existing file is overwritten without asking; otherwise
		// the user must confirm.
		if(file.exists()  && !currentlyOpened){
			int n = JOptionPane.showOptionDialog(null,"Map \"" + filename + "\" already exists. Overwrite?","Confirm file replace", JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null,null,JOptionPane.NO_OPTION);

			//options: 0 - yes
			//options: 1 - no
			if(n==0){
				// Only Yes (0) writes the file; No (1) or closing the dialog (-1) returns false.
				return writeToFile(map, file);
			}
			else {
				return false;}
		}
		else {
			return writeToFile(map, file);}
		}

	/**
	 * Only null is rejected; an empty ID passes this check.
	 */
	public static boolean mapSelected(String ID){
		if (ID == null) {
			JOptionPane.showMessageDialog(null,"No map selected", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}
	/**
	 * Method to rename map on Disk, it uses the readMap and saveMap method
	 * @param String mapID
	 */
	public static void renameMap(String mapID) {

		if(!mapSelected(mapID)){ return;}

		String newMapID = JOptionPane.showInputDialog("Enter new map name:");

		// Cancel gives null, which shows "Map not renamed"; an empty name or one containing a
		// space gets its own error message.
		if (newMapID != null && !newMapID.equals("") && !newMapID.contains(" ")){
			Map map = readMap(mapID);
			if(map == null){ return;}
			map.setMapID(newMapID);
			// Passing false means an existing file with the new name triggers the overwrite
			// question, and declining it leaves both files untouched.
			boolean saveMapSuccessful = saveMap(map, false);
			
			// A map renamed to its own ID is only overwritten, not deleted
			if(saveMapSuccessful && !newMapID.equals(mapID)){
	
				// The old file is removed only after the new one was written, so a failed save
				// never loses the map.
				deleteMap(mapID);
				System.out.println("Map successfully renamed from " + mapID + " to " + newMapID);
			}
		}
		else if(newMapID != null){
			if(newMapID.equals(""))
				JOptionPane.showMessageDialog(null, "Please enter a valid ID","Error",JOptionPane.ERROR_MESSAGE);
			else
				JOptionPane.showMessageDialog(null, "Spaces not allowed","Error",JOptionPane.ERROR_MESSAGE);
		}
		else
		JOptionPane.showMessageDialog(null, "Map not renamed","Error",JOptionPane.ERROR_MESSAGE);

	}
/**
 * Method to delete a Map on Disk
 * @param String mapID
 */
	public static void deleteMap(String mapID){
		if(!mapSelected(mapID)){return;}
		File file = new File(Constants.MAPDIR.getAbsolutePath() + Constants.FILESEPARTOR + mapID + Constants.EXTENSION);
		if(file.exists()){
			file.delete();
		}

	}

	// Returns whether the map was written
	private static boolean writeToFile(Map map, File file){

		// Closing the ObjectOutputStream flushes the buffered bytes before returning true. Any
		// exception, including one from a non-serializable map, gives false.
		try(FileOutputStream out = new FileOutputStream(file)){
			ObjectOutputStream writer = new ObjectOutputStream(new BufferedOutputStream(out));
			writer.writeObject(map);
			writer.close();
			System.out.println("Map saved locally on: " + file.getAbsolutePath());
			return true;
		}catch(Exception ex){ex.printStackTrace(); return false;}
	}
	
	public static Map readMap(String mapID){
		if(!mapSelected(mapID)){ return null;}
		
		Map map=null;
		File file = new File(Constants.MAPDIR.getAbsolutePath() + Constants.FILESEPARTOR + mapID + Constants.EXTENSION);
		// A missing file returns null with no dialog, unlike a null ID.
		if(!file.exists())
			return null;
		
		try(FileInputStream in = new FileInputStream(file)){
			ObjectInputStream ois = new ObjectInputStream(new BufferedInputStream(in));
			// A corrupt file or one holding another class throws here; the exception is printed
			// and null is returned.
			map = (Map)ois.readObject();
			ois.close();
			System.out.println("Map loaded locally from: " + file.getAbsolutePath());
		}catch(Exception ex){ ex.printStackTrace();}
		
		
		return map;
		
	}
}

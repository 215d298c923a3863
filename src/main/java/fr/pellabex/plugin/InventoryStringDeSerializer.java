/*
 * Converts an inventory held in Main.listInventaires to one text line, its key followed by
 * ';slot:MATERIAL:amount' for each filled slot, and back again; getLine finds a saved line by its
 * key, and StringToInventory fills the inventory already registered under that line's key.
 */
package fr.pellabex.plugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryStringDeSerializer {

	public static String InventoryToString(String uuid) {
		Inventory inv = Main.listInventaires.get(uuid);
		String text = uuid;
		for(int i = 0; i < inv.getSize(); i++) {
			ItemStack item = inv.getItem(i);
			if(item != null) {
				// Slot 3 holding 12 DIRT appends ';3:DIRT:12'.
				text = text + ";" + i + ":" + item.getType() + ":" + item.getAmount();
			}
		}
		return text;
	}

	public static void StringToInventory(String line) {
		if(line == null) {
			return;
		}
		String[] lineSplited = line.split(";");
		Inventory inv = Main.listInventaires.get(lineSplited[0]);
		// Only the listed slots are set; every other slot keeps its current contents.
		for(int i = 1; i < lineSplited.length; i++) {
			String[] item = lineSplited[i].split(":");
			inv.setItem(Integer.parseInt(item[0]), new ItemStack(Material.valueOf(item[1]), Integer.parseInt(item[2])));
		}
	}

	public static String getLine(String uuid) {
		String fileName = "E:/serv-mc-spigot/plugins/inventaire_perso.txt";
		String line = null;
		try {
			new File(fileName).createNewFile();
			BufferedReader bufferedReader = new BufferedReader(new FileReader(fileName));
			// Stops on the first line whose key field equals uuid, or at end of file with line
			// left null.
			while((line = bufferedReader.readLine()) != null && !line.split(";")[0].equals(uuid)) {
			}
			bufferedReader.close();
		}
		catch(IOException ex) {
			System.out.println("Error reading file '" + fileName + "'");
		}
		return line;
	}
}

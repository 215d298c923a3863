/*
 * Keeps one 54-slot inventory shared by all players under the key 'lenineBag' in
 * Main.listInventaires, and saves it as a single line in its own file through
 * InventoryStringDeSerializer.
 */
package fr.pellabex.plugin;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;

public class LenineBag {
	public static Inventory invBag;
	static String fileName = "E:/serv-mc-spigot/plugins/lenineBag.txt";

	public static void getLenineBag() {
		invBag = Bukkit.createInventory(null, 54, "§clenineBag");
		// Registered before reading because StringToInventory fills whichever inventory the map
		// holds for the saved line's key.
		Main.listInventaires.put("lenineBag", invBag);
		try {
			BufferedReader bufferedReader = new BufferedReader(new FileReader(fileName));
			InventoryStringDeSerializer.StringToInventory(bufferedReader.readLine());
			bufferedReader.close();
		}
		catch(IOException ex) {
			// no save yet
		}
	}

	public static void saveLenineBag() {
		try {
			PrintWriter writer = new PrintWriter(fileName);
			writer.print(InventoryStringDeSerializer.InventoryToString("lenineBag"));
			writer.close();
		}
		catch(FileNotFoundException ex) {
			System.out.println("Unable to open file '" + fileName + "'");
		}
	}
}

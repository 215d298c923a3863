/*
 * Plugin entry point. On enable it calls LenineBag.getLenineBag(), gives each command name its own
 * CommandKikou executor, and registers the join and quit listener. It also gives every player
 * already online a 54-slot inventory in the shared static map and loads their stored line. On
 * disable it saves LenineBag, then rewrites the save file once per online player: it keeps every
 * line whose first ';' field is another UUID and appends this player's serialized text.
 * MonPluginListeners and CommandKikou read the same map.
 */
package fr.pellabex.plugin;

import fr.pellabex.plugin.commands.CommandKikou;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	/**
	 * Keyed by the player UUID as a string. Entries are only added when absent, so an inventory
	 * built earlier in the same server run is kept on reconnect.
	 */
	public static HashMap<String,Inventory> listInventaires = new HashMap<String,Inventory>();

	@SuppressWarnings("deprecation")
	@Override
	public void onEnable() {
		LenineBag.getLenineBag();
		System.out.println("bonjour !!  le plugin est lance");
	    getCommand("kikou").setExecutor(new CommandKikou());
		getCommand("shtrumppanzer").setExecutor(new CommandKikou());
		getCommand("schtroumpf").setExecutor(new CommandKikou());
		getCommand("sac").setExecutor(new CommandKikou());
		getCommand("pute").setExecutor(new CommandKikou());
		getServer().getPluginManager().registerEvents(new MonPluginListeners(), this);
		getCommand("lenineBag").setExecutor(new CommandKikou());
		// Players online when the plugin enables, such as after a reload, have already joined and
		// will not fire a join event, so they are set up here.
		for(Player player : Bukkit.getOnlinePlayers()) {
    		String uuid = player.getUniqueId().toString();
    		if(!listInventaires.containsKey(uuid)) {
    			// 54 slots is six rows of nine. Bukkit needs chest inventory sizes to be multiples
    			// of nine.
    			Inventory inv = Bukkit.createInventory(player, 54, "§7sac");
        		listInventaires.put(uuid, inv);
    		}
     		// Reads this player's stored line via getLine and passes it to StringToInventory.
     		InventoryStringDeSerializer.StringToInventory(InventoryStringDeSerializer.getLine(player.getUniqueId().toString())); 
		}
	}

	@Override
	public void onDisable() {
		// The LenineBag save runs before any per-player inventory is written.
		LenineBag.saveLenineBag();
		System.out.println("a bientot !!! le plugin est ferme");
		for(Player player : Bukkit.getOnlinePlayers()) {

			String uuid=player.getUniqueId().toString();
			String textToAdd=InventoryStringDeSerializer.InventoryToString(uuid);
			
			// The same file that MonPluginListeners.onQuit rewrites.
			String fileName = "E:/serv-mc-spigot/plugins/inventaire_perso.txt";
			String line = null;
			 
			
	        try {
	            // rewrite the save file, replacing this player's line with the current inventory
	            new File(fileName).createNewFile();
	            FileReader fileReader = new FileReader(fileName);
	            BufferedReader bufferedReader = new BufferedReader(fileReader);
	            String text="";
	            // Example: the file holds "A;x" and "B;y" and uuid is A. Only "B;y\n" is kept, and
	            // A's new text is then appended.
	            while((line = bufferedReader.readLine()) != null) {
	            	String[] lineSplited=line.split(";");
	            	String puuid=lineSplited[0];
	            	if(!uuid.equals(puuid)) {
	            		text=text+line+"\n";
	            	}
	            }
	            // The player's line goes last with no trailing newline. The next rewrite adds "\n"
	            // after every kept line, which restores the separator.
	            text=text+textToAdd;
	            bufferedReader.close();  
	            // Opening a PrintWriter on the path truncates the file, so the reader must be
	            // closed and the whole text built first.
	            PrintWriter writer = new PrintWriter(fileName);
	            writer.print(text);
		        writer.close();
	            
	            
	        }
	        catch(FileNotFoundException ex) {
	            System.out.println(
	                "Unable to open Ffile '" + 
	                fileName + "'");                
	        }
	        catch(IOException ex) {
	            System.out.println(
	                "Error reading file '" 
	                + fileName + "'");                  
	        }
			
			
		}
	}
}

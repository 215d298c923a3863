/*
 * Handles player join and quit events and is registered by Main.onEnable. On join it makes sure
 * the player has a 54-slot inventory in Main.listInventaires under their UUID string. It then
 * passes the player's stored line from getLine to StringToInventory and sends a welcome message
 * listing the commands. On quit it serializes the player's inventory with InventoryToString. It
 * then rewrites the save file in the same way Main.onDisable does: lines for other UUIDs are kept
 * and this player's text is appended.
 */
package fr.pellabex.plugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;

public class MonPluginListeners implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player player=event.getPlayer();
		String uuid = player.getUniqueId().toString();
		// An existing entry is kept, so a player who rejoins during the same run gets back the
		// same inventory object.
		if(!Main.listInventaires.containsKey(uuid)) {
			Inventory inv = Bukkit.createInventory(player, 54, "§7sac");
    		Main.listInventaires.put(uuid, inv);
		}
 		// Runs on every join, even when the map entry already existed.
 		InventoryStringDeSerializer.StringToInventory(InventoryStringDeSerializer.getLine(player.getUniqueId().toString()));
		player.sendMessage("§aBienvenu !! §b"+player.getName()+": §e dans ce serveur tu peut utiliser les commandes :\n- §1/sac§e pour ouvrir un inventaire personnel supplementaire\n- "
		+ "§1/leninebag§e pour ouvrir un inventaire commun a tous les joueurs\n §ade plus tu ne perds pas ton inventaire lorsque tu te fais tuer!!\n§c le pvp en désactivé.");
	}
	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		Player player=event.getPlayer();
		String uuid=player.getUniqueId().toString();
		// The serialized text is taken before the file is opened. It goes last in the rewritten
		// file.
		String textToAdd=InventoryStringDeSerializer.InventoryToString(uuid);
		
		String fileName = "E:/serv-mc-spigot/plugins/inventaire_perso.txt";
		String line = null;
		 
		
        try {
            // rewrite the save file, replacing this player's line with the current inventory
            new File(fileName).createNewFile();
            FileReader fileReader = new FileReader(fileName);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String text="";
            while((line = bufferedReader.readLine()) != null) {
            	// A line with no ';' gives the whole line as its first field, so it is kept unless
            	// it equals the UUID exactly.
            	String[] lineSplited=line.split(";");
            	String puuid=lineSplited[0];
            	if(!uuid.equals(puuid)) {
            		text=text+line+"\n";
            	}
            }
            // Appended without a trailing newline. Later rewrites add one after each kept line.
            text=text+textToAdd;
            bufferedReader.close();  
            // The PrintWriter truncates the file, so all surviving lines must already be held in
            // text.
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

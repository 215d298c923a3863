package fr.pellabex.plugin.commands;

import fr.pellabex.plugin.InventoryStringDeSerializer;
import fr.pellabex.plugin.LenineBag;
import fr.pellabex.plugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * One executor serves six command names and tells them apart with cmd.getName(), ignoring case, so
 * each registration in Main runs this same logic. For players it can broadcast the arguments, give
 * a custom sword, dress a target in wool, open the player's map inventory or LenineBag.invBag, or
 * send the serialized inventory text. Two branches also require the sender's name to match one
 * fixed account name. A non-player sender can only use the broadcast command. Returning false lets
 * Bukkit show the command's usage text.
 */
public class CommandKikou implements CommandExecutor{
	
		 

	    @SuppressWarnings("deprecation")
		@Override
	    public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
	    	// Any non-player sender, such as the console, goes to the else branch further down.
	    	if(sender instanceof Player) {
	    		Player player = (Player) sender;
	    		if(cmd.getName().equalsIgnoreCase("kikou")) {
	    			if(args.length!=0) {
	    				StringBuilder bc=new StringBuilder();
	    				for(String part : args) {
	    					// Each part is followed by a space. ["salut","tous"] becomes "salut
	    					// tous ".
	    					bc.append(part+" ");
	    				}
	    				Bukkit.broadcastMessage("§b"+player.getName()+": §e"+bc.toString());
	    				return true;
	    			}else {
		    			player.sendMessage("il faut mettre un argument aprés le /kikou");
	    				return true;
	    			}
	    		}else if (cmd.getName().equalsIgnoreCase("shtrumppanzer") && player.getName().equals("serveradmin")){
	    			ItemStack custom=new ItemStack(Material.DIAMOND_SWORD);
	    			ItemMeta custommeta=custom.getItemMeta();
	    			custommeta.setDisplayName("ShtrumpPanzer");
	    			// Passing true to addEnchant ignores the normal level cap, which lets the
	    			// level be 900.
	    			custommeta.addEnchant(Enchantment.DAMAGE_ALL, 900, true);
	    			custommeta.addEnchant(Enchantment.DURABILITY, 900, true);
	    			// These flags hide the enchantment and attribute lines from the item tooltip.
	    			custommeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
	    			custommeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
	    			custom.setItemMeta(custommeta);
	    			player.getInventory().addItem(custom);
	    			player.updateInventory();
	    			return true;
	    		}else if (cmd.getName().equalsIgnoreCase("schtroumpf") && player.getName().equals("serveradmin")){
	    			if(args.length==0) {
	    				// A missing target name returns false, which makes Bukkit show the usage
	    				// text.
	    				return false;
	    			}
	    			String targetName=args[0];
	    			if(Bukkit.getPlayer(targetName)!=null) {
	    				// The sender is kept here because player is reassigned to the target, and
	    				// the broadcast still needs the sender's name.
	    				Player lastPlayer=player;
	    				player=Bukkit.getPlayer(targetName);
	    				
						ItemStack head = new ItemStack(Material.BLUE_WOOL);
						ItemStack other = new ItemStack(Material.CYAN_WOOL);
		                player.getInventory().setHelmet(head);
		                player.getInventory().setBoots(other);
		                player.getInventory().setLeggings(other);
		                player.getInventory().setChestplate(other);
		                player.updateInventory();
		                Bukkit.broadcastMessage("§b"+lastPlayer.getName()+"§a à transformé §e"+player.getName()+"§4 EN schtroumpf !!!!!");
		                return true;
	    			}else {
	    				// Sent to the sender. Control then falls through to return false below.
	    				player.sendMessage(targetName+"§4 n'est pas §aconnecté §d=(");
	    			}
	    			
	    		}else if (cmd.getName().equalsIgnoreCase("sac")){
	    			String uuid = player.getUniqueId().toString();
	    			// The map entry is created on join or in onEnable for players online at that
	    			// time.
	    			player.openInventory(Main.listInventaires.get(uuid));
	    			return true;
	    			
	    		}else if (cmd.getName().equalsIgnoreCase("pute")) {
	    			player.sendMessage(InventoryStringDeSerializer.InventoryToString(player.getUniqueId().toString()));
	    			return true;
	    			
	    		}else if (cmd.getName().equalsIgnoreCase("lenineBag")){
	    			player.openInventory(LenineBag.invBag);
	    			return true;
	    		}
				// Reached for names that match no branch, for the two restricted commands used by
				// other players, and for an offline target.
				return false;
	    	}else {
	    		if(cmd.getName().equalsIgnoreCase("kikou")) {
	    			
					StringBuilder bc=new StringBuilder();
					for(String part : args) {
						bc.append(part+" ");
					}
					// The console broadcasts under a fixed prefix. With no arguments, only the
					// prefix is sent.
					Bukkit.broadcastMessage("§bserveradmin:  §e"+bc.toString());
					return true;
				}
	    	}
	    	// Any other command from a non-player returns true without doing anything.
	    	return true;
	    }
}

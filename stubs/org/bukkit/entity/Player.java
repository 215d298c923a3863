// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public interface Player extends CommandSender, InventoryHolder {
	String getName();
	UUID getUniqueId();
	PlayerInventory getInventory();
	InventoryView openInventory(Inventory inventory);
	void updateInventory();
}

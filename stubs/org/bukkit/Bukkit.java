// Bukkit API stand-in.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public final class Bukkit {
	static LocalServer server;

	public static Server getServer() { return server; }
	public static Collection<? extends Player> getOnlinePlayers() { return server.players.values(); }

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new LocalServer.LocalInventory(size, title);
	}

	public static int broadcastMessage(String message) {
		System.out.println("[broadcast] " + message);
		return server.players.size();
	}

	/**
	 * Exact name match only; Bukkit's getPlayer also matches name prefixes.
	 */
	public static Player getPlayer(String name) { return server.players.get(name); }
}

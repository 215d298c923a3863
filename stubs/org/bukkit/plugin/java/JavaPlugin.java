// Bukkit API stand-in.
package org.bukkit.plugin.java;

import org.bukkit.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	public void onEnable() {}
	public void onDisable() {}
	public Server getServer() { return Bukkit.getServer(); }
	/**
	 * Bukkit lowercases the name and returns only commands this plugin owns; this stub does
	 * neither.
	 */
	public PluginCommand getCommand(String name) { return ((LocalServer) getServer()).commands.get(name); }
}

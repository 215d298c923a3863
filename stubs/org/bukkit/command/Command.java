// Bukkit API stand-in.
package org.bukkit.command;

/**
 * Unlike Bukkit's Command, this declares no abstract execute method.
 */
public abstract class Command {
	String name;

	Command(String name) { this.name = name; }
	public String getName() { return name; }
}

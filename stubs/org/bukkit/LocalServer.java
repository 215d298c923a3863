// Bukkit server stand-in: starts the plug-in that plugin.yml names.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import java.util.regex.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class LocalServer implements Server, PluginManager, CommandSender {
	public Map<String, PluginCommand> commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	List<Listener> listeners = new ArrayList<>();
	Map<String, LocalPlayer> players = new LinkedHashMap<>();
	String main;
	JavaPlugin plugin;

	public LocalServer() throws Exception {
		Bukkit.server = this;
		String yml = new Scanner(getClass().getResourceAsStream("/plugin.yml"), "UTF-8").useDelimiter("\\Z").next();
		main = yml.replaceAll("(?s).*\nmain: *(\\S+).*", "$1");
		for (Matcher command = Pattern.compile("\n  (\\w+):").matcher(yml); command.find();) {
			commands.put(command.group(1), new PluginCommand(command.group(1)));
		}
		enable();
	}

	public void enable() throws Exception {
		plugin = (JavaPlugin) Class.forName(main).newInstance();
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
		listeners.clear();
	}

	public void type(String line) throws Exception {
		String[] words = line.split(" ");
		switch (words[0]) {
		case "join":
			players.put(words[1], new LocalPlayer(words[1]));
			call(new PlayerJoinEvent(players.get(words[1])));
			break;
		case "quit":
			call(new PlayerQuitEvent(players.get(words[1])));
			players.remove(words[1]);
			break;
		case "put":
			players.get(words[1]).open.setItem(Integer.parseInt(words[2]), new ItemStack(Material.valueOf(words[3]), Integer.parseInt(words[4])));
			break;
		case "inv":
			System.out.println(players.get(words[1]).inventory);
			break;
		default:
			String[] command = line.substring(line.indexOf('/') + 1).split(" ");
			CommandSender sender = line.startsWith("/") ? this : players.get(words[0]);
			commands.get(command[0]).execute(sender, command[0], Arrays.copyOfRange(command, 1, command.length));
		}
	}

	void call(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }
	public PluginManager getPluginManager() { return this; }
	public void sendMessage(String message) { System.out.println("[CONSOLE] " + message); }

	static class LocalPlayer implements Player {
		String name;
		LocalInventory inventory;
		LocalInventory open;

		LocalPlayer(String name) {
			this.name = name;
			inventory = new LocalInventory(41, name);
		}

		public String getName() { return name; }
		public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
		public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }
		public PlayerInventory getInventory() { return inventory; }

		/**
		 * Returns the inventory itself as its view; Bukkit returns a separate view object.
		 */
		public InventoryView openInventory(Inventory inventory) {
			System.out.println(name + " opens " + inventory);
			return open = (LocalInventory) inventory;
		}

		/**
		 * Empty here; Bukkit resends the inventory contents to the client.
		 */
		public void updateInventory() {}
	}

	static class LocalInventory implements PlayerInventory, InventoryView {
		ItemStack[] items;
		String title;

		LocalInventory(int size, String title) {
			items = new ItemStack[size];
			this.title = title;
		}

		public int getSize() { return items.length; }
		public ItemStack getItem(int index) { return items[index]; }
		public void setItem(int index, ItemStack item) { items[index] = item; }

		/**
		 * Puts each item in the first empty slot without merging stacks and returns an empty map;
		 * Bukkit merges stacks and returns what did not fit.
		 */
		public HashMap<Integer, ItemStack> addItem(ItemStack... added) {
			for (ItemStack item : added) {
				items[Arrays.asList(items).indexOf(null)] = item;
			}
			return new HashMap<>();
		}

		public void setHelmet(ItemStack helmet) { items[39] = helmet; }
		public void setChestplate(ItemStack chestplate) { items[38] = chestplate; }
		public void setLeggings(ItemStack leggings) { items[37] = leggings; }
		public void setBoots(ItemStack boots) { items[36] = boots; }

		public String toString() {
			String text = title + ":";
			for (int i = 0; i < items.length; i++) {
				if (items[i] != null) {
					text += "\n  " + i + "=" + items[i];
				}
			}
			return text;
		}
	}
}

// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	Material type;
	int amount;
	ItemMeta meta;

	public ItemStack(Material type) { this(type, 1); }

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() { return type; }
	public int getAmount() { return amount; }
	/**
	 * Hands back the stored meta itself; Bukkit's getItemMeta returns a copy on each call.
	 */
	public ItemMeta getItemMeta() { return meta != null ? meta : new Meta(); }

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}

	public String toString() { return type + " x" + amount + (meta != null ? " " + meta : ""); }

	static class Meta extends ArrayList<Object> implements ItemMeta {
		public void setDisplayName(String name) { add(name); }

		public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
			return add(enchantment + "=" + level);
		}

		public void addItemFlags(ItemFlag... flags) { addAll(Arrays.asList(flags)); }
	}
}

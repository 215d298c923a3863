// Bukkit API stand-in.
package org.bukkit;

public enum Material { DIAMOND_SWORD, BLUE_WOOL, CYAN_WOOL, DIRT, STONE, TORCH }

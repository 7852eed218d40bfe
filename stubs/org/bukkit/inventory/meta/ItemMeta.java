// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.*;
import org.bukkit.enchantments.Enchantment;

public class ItemMeta {
	String displayName;
	List<String> lore;
	Map<Enchantment, Integer> enchants = new LinkedHashMap<>();

	public void setDisplayName(String name) { displayName = name; }
	public void setLore(List<String> lore) { this.lore = lore; }
	/**
	 * Stores any level and ignores the flag that Bukkit checks.
	 */
	public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) { enchants.put(enchantment, level); }
	public String toString() { return displayName + " " + lore + " " + enchants; }
}

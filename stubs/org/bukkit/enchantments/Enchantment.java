// Bukkit API stand-in.
package org.bukkit.enchantments;

public enum Enchantment {
	DURABILITY;
	/**
	 * Unknown names throw here, whereas Bukkit's getByName returns null.
	 */
	public static Enchantment getByName(String name) { return valueOf(name); }
}

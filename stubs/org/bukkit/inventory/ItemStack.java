// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	Material type;
	short durability;
	int amount;
	ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) { this(type, 1, (short) 0); }

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public ItemMeta getItemMeta() { return meta; }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }
	/**
	 * Compares meta by its text, which covers only the name, lore and enchantments.
	 */
	public boolean isSimilar(ItemStack item) { return type == item.type && durability == item.durability && meta.toString().equals(item.meta.toString()); }
	public String toString() { return type == Material.AIR ? "nothing" : amount + " " + type + ":" + durability + " " + meta; }
}

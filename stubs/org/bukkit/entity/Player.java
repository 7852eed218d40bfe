// Bukkit API stand-in: a player, also their two-hand inventory, printing what reaches them.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class Player extends Entity implements CommandSender {
	String name;
	List<String> permissions;
	double health = 20;
	public ItemStack[] hands = {new ItemStack(Material.AIR), new ItemStack(Material.AIR)};

	public Player(String name, List<String> permissions) {
		super(EntityType.PLAYER, null);
		this.name = name;
		this.permissions = permissions;
	}

	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
	/**
	 * Only listed names count here: there are no operator or default permissions.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public void sendMessage(String message) { System.out.println(name + " < " + message); }
	public double getHealth() { return health; }
	public void setHealth(double health) { this.health = health; }
	public void addPotionEffect(PotionEffect effect) { sendMessage("potion " + effect); }
	public void playEffect(EntityEffect effect) { sendMessage("effect " + effect); }
	public void playSound(Location location, Sound sound, float volume, float pitch) { sendMessage("sound " + sound + " " + volume + " " + pitch); }
	public String toString() { return name + " " + health + " hp, " + hands[0] + " | " + hands[1]; }

	public Player getInventory() { return this; }
	public void updateInventory() {}
	public ItemStack getItemInHand() { return hands[0]; }
	public void setItemInHand(ItemStack item) { hands[0] = item; }
	public ItemStack getItemInMainHand() { return hands[0]; }
	public void setItemInMainHand(ItemStack item) { hands[0] = item; }
	public ItemStack getItemInOffHand() { return hands[1]; }
	public void setItemInOffHand(ItemStack item) { hands[1] = item; }

	/**
	 * Merges with no stack limit and silently drops the item when both hands are full, whereas
	 * Bukkit returns the leftovers.
	 */
	public void addItem(ItemStack item) {
		for (ItemStack hand : hands) if (hand.isSimilar(item)) { hand.setAmount(hand.getAmount() + item.getAmount()); return; }
		for (int i = 0; i < 2; i++) if (hands[i].getType() == Material.AIR) { hands[i] = item; return; }
	}
}

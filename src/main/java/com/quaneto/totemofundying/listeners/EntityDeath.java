/*
 * Gives players a chance to get a totem item from mobs they kill. Each configured "TYPE;chance"
 * entry is compared with the victim's type, and on a match a roll from 1 to 100 decides whether a
 * totem drops at the victim's location and the killer is told. createTotem rebuilds the item from
 * config on every call, producing the same item EntityDamage matches with isSimilar, so dropped
 * totems work as saves.
 */
package com.quaneto.totemofundying.listeners;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class EntityDeath implements Listener {
	/**
	 * Resolved by plugin name once, when Main constructs this listener during onEnable.
	 */
	Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("TotemOfUndying");
	@EventHandler
	public void onEntityDeath(EntityDeathEvent e) {
		// getKiller is null for deaths without a player killer, and instanceof is false on null,
		// so those deaths are skipped.
		if(!(e.getEntity().getKiller() instanceof Player)) {
			return;
		}

		final Player p = e.getEntity().getKiller();

		// Every entry is evaluated, so two entries for the same type give two independent rolls
		// and possibly two drops.
		for(String mobs : plugin.getConfig().getStringList("totem-of-undying.settings.mobs")) {

			final String[] temp = mobs.split(";");
			final String mob = temp[0];
			final int chance = Integer.valueOf(temp[1]);
			final Random random = new Random();

			if(e.getEntity().getType() == EntityType.valueOf(mob)) {
				// The chance is a percentage. With chance 25, results 1 to 25 drop a totem, so 25
				// of 100 outcomes succeed. A chance of 100 or more always drops one, and 0 or less
				// never does.
				final int result = random.nextInt(100)+1; //Output between 1-100
				if(result <= chance) {
					final ItemStack is = createTotem(plugin);
					// dropItemNaturally adds a small random offset to the drop position.
					Bukkit.getServer().getWorld(e.getEntity().getWorld().getName()).dropItemNaturally(e.getEntity().getLocation(), is);
					// %chance% becomes the configured number and %mob% the EntityType constant
					// name.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.mobDroppedTotem").replace("%chance%", String.valueOf(chance)).replace("%mob%",e.getEntity().getType().toString())));
				}
			}
		}
	}

	/**
	 * Builds the configured totem item, also for the command.
	 */
	public static ItemStack createTotem(Plugin plugin) {
		String type = plugin.getConfig().getString("totem-of-undying.item.type");
		int data = plugin.getConfig().getInt("totem-of-undying.item.data");
		String name = plugin.getConfig().getString("totem-of-undying.item.name");
		List<String> l = plugin.getConfig().getStringList("totem-of-undying.item.lore");
		List<String> ench = plugin.getConfig().getStringList("totem-of-undying.item.enchantments");
		List<String> lore = new ArrayList<>();
		for(String lores : l) {
			lores = ChatColor.translateAlternateColorCodes('&', lores);
			lore.add(lores);
		}
		// The data value is cast to short and used as the item's damage value.
		final ItemStack is = new ItemStack(Material.getMaterial(type),1,(short) data);
		final ItemMeta meta = is.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
		meta.setLore(lore);
		// Entries have the form "NAME;level". The true flag allows levels above the normal
		// maximum, matching the item EntityDamage builds.
		for(String enchants : ench) {
			final String[] temps = enchants.split(";");
			final String enchantment = temps[0];
			final int level = Integer.valueOf(temps[1]);
			meta.addEnchant(Enchantment.getByName(enchantment), level, true);
		}
		is.setItemMeta(meta);
		return is;
	}
}

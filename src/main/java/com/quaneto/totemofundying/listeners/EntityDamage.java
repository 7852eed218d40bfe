/*
 * Turns lethal damage into a totem save when a player holds an item matching the configured totem.
 * The handler first checks the permission and the optional use limit, then builds the totem item
 * from config the same way EntityDeath.createTotem does. On a fatal hit it cancels the damage,
 * sets health to 0.5 and increments and saves the player's use counter. It then consumes one
 * matching item and applies the configured potion effects, messages, entity effects and sounds.
 */
package com.quaneto.totemofundying.listeners;

import com.quaneto.totemofundying.Main;
import com.quaneto.totemofundying.utils.SettingsManager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.EntityEffect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class EntityDamage implements Listener {
	/**
	 * Supplies config access and the parsed server version used to pick the one-hand or two-hand
	 * removal path.
	 */
	private Main plugin;
	private SettingsManager manager = SettingsManager.getInstance();
	public EntityDamage(Main plugin) {
		this.plugin = plugin;
	}
	@EventHandler
	public void onEntityDamage(EntityDamageEvent e) {
		Entity en = e.getEntity();

		// Without this check, a hit already cancelled by another handler could still consume a
		// totem.
		if(e.isCancelled()) {
			return;
		}

		if(!(en instanceof Player)) {
			return;
		}

		Player p = (Player) en;
		final int limit = plugin.getConfig().getInt("totem-of-undying.settings.configuration.totem-use-limit");
		// A player with no stored counter reads as 0, since getInt returns 0 for a missing path.
		final int uses = manager.getData().getInt("uses."+p.getUniqueId());

		// This runs on every damage event to a player, not only lethal ones, so a player without
		// permission gets the message on each hit.
		if(!p.hasPermission("totemofundying.use")) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.noPermissionTotem")));
			return;
		}
		if(plugin.getConfig().getBoolean("totem-of-undying.settings.configuration.enable-totem-use-limit")) {
			if(!p.hasPermission("totemofundying.bypass")) {
				// The limit only blocks lethal hits. For example, with limit 3 and uses 3, health
				// 4 minus final damage 5 gives -1, so the player is messaged and the damage goes
				// through unchanged.
				if(uses >= limit && p.getHealth() - e.getFinalDamage() <= 0) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.atTotemLimit")));
					return;
				}
			}
		}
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
		// The data value becomes the item's short damage value, and type must be an exact Material
		// name.
		final ItemStack is = new ItemStack(Material.getMaterial(type), 1, (short) data);
		final ItemMeta meta = is.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
		meta.setLore(lore);
		for(String enchants : ench) {
			// Each entry has the form "NAME;level". Passing true lets levels exceed the normal
			// enchantment maximum.
			final String[] temp = enchants.split(";");
			final String enchantment = temp[0];
			final int level = Integer.valueOf(temp[1]);
			meta.addEnchant(Enchantment.getByName(enchantment), level, true);
		}
		is.setItemMeta(meta);
		// isSimilar ignores stack size, so a stack of several totems still matches.
		if(p.getInventory().getItemInHand().isSimilar(is) || p.getInventory().getItemInOffHand().isSimilar(is)) {
			if(p.getHealth() - e.getFinalDamage() <= 0) {
				e.setCancelled(true);
				p.setHealth(0.5);
				manager.getData().set("uses."+p.getUniqueId(), uses+1);
				manager.saveData();
				// When both hands match, the main hand is the one consumed.
				final ItemStack held = p.getInventory().getItemInHand().isSimilar(is) ? p.getInventory().getItemInHand() : p.getInventory().getItemInOffHand();
				if(held.getAmount() > 1) {
					held.setAmount(held.getAmount() - 1);
				} else {
					// Every version from 1.9 on, e.g. [1, 12] or [26, 1], has two hands.
					if(this.plugin.getServerVersion()[0] > 1 || this.plugin.getServerVersion()[1] >= 9) {   
						// On two-hand servers the main hand is checked again, and if it does not
						// match the totem, the off hand is cleared instead.
						boolean itemInMainHand = true;
						ItemStack itemStackMain = p.getInventory().getItemInMainHand();
						if (itemStackMain == null) {
							itemInMainHand = false;
						} else if (!itemStackMain.isSimilar(is)) { 
							itemInMainHand = false;
						}
						if (itemInMainHand) {
							p.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
						} else {
							p.getInventory().setItemInOffHand(new ItemStack(Material.AIR));
						}
					} else {
						p.getInventory().setItemInHand(new ItemStack(Material.AIR));      //removes the totem of undying item
					}
				}

				// Resends the inventory to the client so the removed or shrunk item shows at once.
				p.updateInventory();
				// Each entry has the form "NAME;level;seconds". Seconds are multiplied by 20 to
				// get ticks, and level is reduced by one because amplifiers start at 0, so
				// "NAME;2;10" gives amplifier 1 for 200 ticks.
				for(final String potion : plugin.getConfig().getStringList("totem-of-undying.effects.potion")) {
					final String[] temp = potion.split(";");
					final String pEffect = temp[0];
					final int level = Integer.valueOf(temp[1]);
					final int time = Integer.valueOf(temp[2]);
					p.addPotionEffect(new PotionEffect(PotionEffectType.getByName(pEffect), time*20, level-1));
				}
				for(String msg : plugin.getConfig().getStringList("totem-of-undying.effects.messages")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
				}				
				// Each entry must be an EntityEffect constant name, and it is played on the
				// player.
				for(String particle : plugin.getConfig().getStringList("totem-of-undying.effects.particles")) {
					p.playEffect(EntityEffect.valueOf(particle));
				}
				// Each entry has the form "NAME;volume;pitch" and is played at the player's
				// location.
				for(String sound : plugin.getConfig().getStringList("totem-of-undying.effects.sounds")) {
					final String[] temp = sound.split(";");
					final String sEffect = temp[0];
					final float volume = Float.valueOf(temp[1]);
					final float pitch = Float.valueOf(temp[2]);
					p.playSound(p.getLocation(), Sound.valueOf(sEffect), volume, pitch);
				}
			}
		}
	}
}

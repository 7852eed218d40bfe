/*
 * Gives a player holding the give permission one totem from EntityDeath.createTotem. Any other
 * sender, console included, gets the configured no-permission message with & colour codes
 * translated. Both paths return true.
 */
package com.quaneto.totemofundying.commands;

import com.quaneto.totemofundying.listeners.EntityDeath;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Gives the player who runs it one totem.
 */
public class TotemOfUndying implements CommandExecutor {
	/**
	 * Looked up once, when the executor is built, so the plug-in must already be loaded under this
	 * name.
	 */
	Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("TotemOfUndying");
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player) || !sender.hasPermission("totemofundying.give")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.noPermission")));
			return true;
		}
		((Player) sender).getInventory().addItem(EntityDeath.createTotem(plugin));
		return true;
	}
}

/*
 * Plugin entry point that wires everything up at enable time. It writes the default config if
 * absent, registers the command executor and both listeners, and parses the server version into an
 * int array. It then prepares the SettingsManager store that holds per-player totem use counts.
 * EntityDamage keeps a reference to this instance and reads its config and version array while
 * handling events.
 */
package com.quaneto.totemofundying;

import com.quaneto.totemofundying.commands.TotemOfUndying;
import com.quaneto.totemofundying.listeners.EntityDamage;
import com.quaneto.totemofundying.listeners.EntityDeath;
import com.quaneto.totemofundying.utils.SettingsManager;
import com.quaneto.totemofundying.utils.VersionUtil;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	/**
	 * Holds the major and minor version numbers from VersionUtil, e.g. [1, 12]. EntityDamage reads
	 * index 0 and index 1.
	 */
	private int[] serverVersion;
	public void onEnable() {

		Bukkit.getServer().getLogger().info("[TotemOfUndying] Enabling the plugin...");
		this.saveDefaultConfig();
		this.getCommand("pouches").setExecutor(new TotemOfUndying());
		Bukkit.getServer().getPluginManager().registerEvents(new EntityDamage(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new EntityDeath(), this);
		// Parsing after the listeners are registered is enough, because EntityDamage only reads
		// the array while handling a damage event.
		serverVersion = VersionUtil.getMCVersion(Bukkit.getServer().getVersion());
		// Sets up the data store that EntityDamage reads and writes the per-UUID "uses." counters
		// through.
		SettingsManager.getInstance().setup(this);
		Bukkit.getServer().getLogger().info("[TotemOfUndying] Enabled TotemOfUndying v" + getDescription().getVersion() + "!");

	}

	public void onDisable() {
		Bukkit.getServer().getLogger().info("[TotemOfUndying] Disabling the plugin...");
		this.saveDefaultConfig();
		serverVersion = null;

		Bukkit.getServer().getLogger().info("[TotemOfUndying] Disabled TotemOfUndying v"+getDescription().getVersion()+"!");
	}

	public int[] getServerVersion() {
		return serverVersion;
	}
	
}

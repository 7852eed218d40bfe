/*
 * One shared instance loads the YAML store in setup, which must run before getData or saveData
 * because both use the fields it sets. saveData writes the whole store back and only prints an I/O
 * error.
 */
package com.quaneto.totemofundying.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds data.yml, each player's totem use count under "uses.<uuid>".
 */
public class SettingsManager {
	private static final SettingsManager instance = new SettingsManager();
	private File file;
	private YamlConfiguration data;

	public static SettingsManager getInstance() {
		return instance;
	}

	public void setup(JavaPlugin plugin) {
		file = new File(plugin.getDataFolder(), "data.yml");
		data = YamlConfiguration.loadConfiguration(file);
		if (!file.exists()) saveData();
	}

	public YamlConfiguration getData() {
		return data;
	}

	public void saveData() {
		try {
			data.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

// Bukkit API stand-in: a plug-in, also its description (plugin.yml).
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	Command command = new Command();
	YamlConfiguration description;
	File dataFolder;
	YamlConfiguration config;

	public final void init(YamlConfiguration description, File pluginsFolder) {
		this.description = description;
		dataFolder = new File(pluginsFolder, getName());
	}

	public void onEnable() {}
	public void onDisable() {}
	public JavaPlugin getDescription() { return this; }
	public String getName() { return description.getString("name"); }
	public String getVersion() { return description.getString("version"); }
	public File getDataFolder() { return dataFolder; }

	public void saveDefaultConfig() {
		dataFolder.mkdirs();
		try {
			Files.copy(getClass().getResourceAsStream("/config.yml"), new File(dataFolder, "config.yml").toPath());
		} catch (FileAlreadyExistsException e) {
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public YamlConfiguration getConfig() {
		if (config == null) config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		return config;
	}

	/**
	 * One shared Command serves every declared name, so the last executor set handles them all,
	 * whereas Bukkit keeps one per command.
	 */
	public Command getCommand(String name) { return description.get("commands." + name) == null ? null : command; }
}

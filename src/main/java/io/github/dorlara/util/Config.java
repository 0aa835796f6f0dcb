package io.github.dorlara.util;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Config {

	private final JavaPlugin plugin;
	private FileConfiguration customConfig;

	public Config(final JavaPlugin plugin) {
		this.plugin = plugin;
	}

	/**
	 * Re-reads config.yml from the plug-in's data folder; an absent file gives an empty
	 * configuration, and malformed YAML throws and keeps the configuration read before.
	 */
	public void reloadCustomConfig() throws IOException {
		final File file = new File(plugin.getDataFolder(), "config.yml");
		// Loads into a new object, so a failed load never half-fills the one in use.
		final FileConfiguration loaded = new YamlConfiguration();
		if (file.exists()) {
			loaded.load(file);
		}
		// Set only after a successful load, so it stays null until the first successful reload.
		customConfig = loaded;
	}
}

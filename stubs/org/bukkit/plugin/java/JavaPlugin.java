// Stand-in server API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	Server server;
	PluginDescriptionFile description;
	File dataFolder;
	FileConfiguration config;

	public void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {}
	public void onDisable() {}
	public Server getServer() { return server; }
	public PluginDescriptionFile getDescription() { return description; }
	public File getDataFolder() { return dataFolder; }
	public Logger getLogger() { return Logger.getLogger(description.getName()); }
	public Command getCommand(String name) { return server.getPluginCommand(name); }

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		config.addDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml"))));
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void saveResource(String path, boolean replace) {
		try {
			// Ignores replace, so an existing file is always overwritten, and makes no missing
			// folders; Bukkit keeps the file when replace is false and creates the folders.
			Files.copy(getClass().getResourceAsStream("/" + path), new File(dataFolder, path).toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

// Stand-in for Bukkit's plug-in base class.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {

	public Server server;
	public File folder;
	FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		return Logger.getLogger(folder.getName());
	}

	public void saveDefaultConfig() {
		File file = new File(folder, "config.yml");
		try {
			if (!file.exists()) {
				folder.mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		try {
			// A missing file throws here, whereas Bukkit yields an empty configuration with the
			// jar's defaults.
			config = new FileConfiguration(new FileInputStream(new File(folder, "config.yml")));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

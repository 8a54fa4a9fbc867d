/* Stand-in for Bukkit's JavaPlugin: a plug-in's server, name, logger, commands and config.yml. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Gives a plug-in its server, name, console logger and lazily loaded config.yml.
 */
public abstract class JavaPlugin {
	private Server server;
	private String name;
	private File configFile;
	private boolean enabled;
	private FileConfiguration config;
	private final Logger logger = Logger.getAnonymousLogger();

	// Called by the server that loads the plug-in, before onEnable
	public final void init(Server server, String name, File dataFolder) {
		this.server = server;
		this.name = name;
		this.configFile = new File(dataFolder, "config.yml");
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord r) {
				server.out.println("[" + r.getLevel() + "] [" + name + "] " + r.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public String getName() {
		return name;
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginCommand getCommand(String name) {
		return server.commands.get(name);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		// Only the flag changes here, unlike Bukkit, where enabling or disabling also calls
		// onEnable or onDisable.
		this.enabled = enabled;
	}

	// The config, read from config.yml the first time
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		// Unlike Bukkit, no defaults are read from a config.yml packed with the plug-in.
		config = new FileConfiguration();
		try {
			config.load(configFile);
		} catch (IOException e) {
			logger.severe("Could not load " + configFile + ": " + e);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			logger.severe("Could not save " + configFile + ": " + e);
		}
	}
}

/* Stand-in for Bukkit's PluginCommand: a command of plugin.yml, run by its plug-in's executor. */
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {
	private final JavaPlugin plugin;
	private CommandExecutor executor;

	public PluginCommand(String name, JavaPlugin plugin) {
		super(name);
		this.plugin = plugin;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	// Hands the command to the executor; a disabled plug-in refuses it
	public boolean execute(CommandSender sender, String label, String[] args) {
		if (!plugin.isEnabled()) {
			sender.sendMessage("Cannot execute command '" + label + "' in plugin " + plugin.getName() + " - plugin is disabled.");
			return false;
		}
		return executor != null && executor.onCommand(sender, this, label, args);
	}
}

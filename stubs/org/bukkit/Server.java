/* Stand-in for Bukkit's Server, shared by every version's CraftServer: its players, the plug-in's
   commands and listeners, and the console it prints to. */
package org.bukkit;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {
	public PrintStream out = System.out;
	public final World world = new World(this);
	public final Map<String, Player> players = new HashMap<>();
	public final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	// The online player of that name, or null
	public Player getPlayer(String name) {
		return players.get(name);
	}
}

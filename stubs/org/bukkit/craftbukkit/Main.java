/* Stand-in for CraftBukkit's launcher: starts the server of a version, loads and enables the plug-in
   that plugin.yml names, then reads console lines (see the README). */
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike CraftBukkit's launcher, this stub builds the named version's CraftServer by reflection
 * and enables the plug-in named in plugin.yml. It then reads scripted console lines (join, op, xp,
 * use, kill, show) that add players, give XP, fire events and print inventories; other lines go to
 * the plug-in's commands.
 */
public class Main {

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		JavaPlugin plugin = start(args.length > 0 ? args[0] : "v1_10_R1", new File("."), out);
		console(plugin.getServer(), new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	// Makes the version's server Bukkit's, then loads the plug-in into the folder and enables it
	public static JavaPlugin start(String version, File folder, PrintStream out) throws Exception {
		Server server = (Server) Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer").newInstance();
		server.out = out;
		Bukkit.setServer(server);
		Map<String, Object> description;
		try (InputStream in = Main.class.getResourceAsStream("/plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(server, name, new File(folder, "plugins/" + name));
		for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
			server.commands.put((String) command, new PluginCommand((String) command, plugin));
		}
		plugin.setEnabled(true);
		plugin.onEnable();
		return plugin;
	}

	// Runs console lines until stop or the end of the input
	public static void console(Server server, BufferedReader in) throws IOException {
		CommandSender console = new CommandSender() {
			@Override
			public void sendMessage(String message) {
				server.out.println(message);
			}

			@Override
			public boolean hasPermission(String permission) {
				return true;
			}

			@Override
			public String getName() {
				return "CONSOLE";
			}
		};
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] w = line.trim().split("\\s+");
			try {
				Player p = w.length > 1 ? server.getPlayer(w[1]) : null;
				switch (w[0]) {
				case "join":
					server.players.put(w[1], new Player(w[1], server));
					break;
				case "op":
					p.setOp(true);
					break;
				case "xp":
					server.getPlayer(w[2]).giveExp(Integer.parseInt(w[1]));
					break;
				case "use":
					PlayerInteractEvent e = new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.getInventory().getItem(Integer.parseInt(w[2])));
					server.getPluginManager().callEvent(e);
					if (e.isCancelled()) {
						server.out.println("The right click was cancelled");
					}
					break;
				case "kill":
					// Orbs: 7 XP a level, at most 100
					EntityDeathEvent death = new EntityDeathEvent(p, Math.min(p.getLevel() * 7, 100));
					server.getPluginManager().callEvent(death);
					if (death.getDroppedExp() > 0) {
						server.out.println("Dropped " + death.getDroppedExp() + " XP as orbs");
					}
					break;
				case "show":
					server.out.println(p.getName() + ": " + p.getTotalExperience() + " XP");
					Inventory inv = p.getInventory();
					for (int i = 0; i < inv.getSize(); i++) {
						if (inv.getItem(i) != null) {
							server.out.println("  slot " + i + ": " + inv.getItem(i));
						}
					}
					break;
				default:
					Player sender = server.getPlayer(w[0]);
					if (sender != null && w.length > 1 && w[1].startsWith("/")) {
						dispatch(server, sender, Arrays.copyOfRange(w, 1, w.length));
					} else {
						dispatch(server, console, w);
					}
				}
			} catch (RuntimeException e) {
				server.out.println("Could not run '" + line + "': " + e);
			}
		}
	}

	// Hands a typed command to the plug-in command of that name
	private static void dispatch(Server server, CommandSender sender, String[] w) {
		String label = w[0].startsWith("/") ? w[0].substring(1) : w[0];
		// Only plugin.yml's commands are found here, by lowercased label; CraftBukkit's command
		// map also holds aliases and the server's own commands, which this stub answers as
		// unknown.
		PluginCommand command = server.commands.get(label.toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			command.execute(sender, label, Arrays.copyOfRange(w, 1, w.length));
		}
	}
}

/* Stand-in for Bukkit's Player: experience, an inventory and op status; messages print on the server's console. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	private final String name;
	private final Server server;
	private final Inventory inventory = new Inventory();
	private boolean op;
	private int totalExperience;
	private int level;
	private float exp;

	public Player(String name, Server server) {
		this.name = name;
		this.server = server;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public void sendMessage(String message) {
		server.out.println("[" + name + "] " + message);
	}

	// Ops hold every permission
	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public String getName() {
		return name;
	}

	public int getTotalExperience() {
		return totalExperience;
	}

	public void setTotalExperience(int exp) {
		this.totalExperience = exp;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public void giveExp(int amount) {
		totalExperience += amount;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public void updateInventory() {
	}

	public World getWorld() {
		return server.world;
	}

	public Location getLocation() {
		return new Location();
	}
}

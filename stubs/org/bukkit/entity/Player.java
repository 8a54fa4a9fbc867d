/* Stand-in for Bukkit's Player: experience, an inventory and op status; messages print on the server's console. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/**
 * Does nothing here, unlike Bukkit, which resends the inventory to the client.
 */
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

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public float getExp() {
		return exp;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	// The experience from this level to the next (1.8's curve)
	public int getExpToLevel() {
		return level >= 30 ? 112 + (level - 30) * 9 : level >= 15 ? 37 + (level - 15) * 5 : 7 + level * 2;
	}

	// Adds to the total and to the levels and progress
	public void giveExp(int amount) {
		totalExperience += amount;
		int points = Math.round(exp * getExpToLevel()) + amount;
		for (; points >= getExpToLevel(); level++) {
			points -= getExpToLevel();
		}
		exp = (float) points / getExpToLevel();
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

/* Stand-in for Bukkit's World: a dropped item is printed on the server's console. */
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {
	private final Server server;

	public World(Server server) {
		this.server = server;
	}

	public void dropItemNaturally(Location location, ItemStack item) {
		server.out.println("Dropped " + item);
	}
}

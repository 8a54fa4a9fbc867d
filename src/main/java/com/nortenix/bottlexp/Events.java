/*
 * Listens for two player events: a right click with a bottle item redeems it, and a player's death
 * turns all held experience into a dropped bottle instead of orbs. Redemption recognizes a bottle
 * by the configured material, the configured display name and a tag found through the plugin's NMS
 * handler. It then gives the stored AMOUNT tag back as experience and removes one item from the
 * stack.
 */
package com.nortenix.bottlexp;

import com.nortenix.bottlexp.utils.NMS;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Events implements Listener {
	
	Main plugin;

	public Events(Main main) {
		this.plugin = main;
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		ItemStack is = e.getItem();
		String type = plugin.getConfig().getString("Bottle.Type");
		NMS nms = plugin.getNMSHandler();
		String name = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Bottle.Name"));
		if (is != null) {
			if (e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR) {
				// Material.getMaterial returns null for a configured type name it does not know,
				// and then no held item matches.
				if (is.getType() == Material.getMaterial(type)) {
					if (name.equals(is.getItemMeta().getDisplayName())) {
						if (plugin.getNMSHandler().hasTag(is)) {
							// Cancelling stops the held item's normal right-click action, such as
							// throwing an experience bottle.
							e.setCancelled(true);
							// A one-item copy makes removeItem take a single bottle from a stack
							// rather than the whole stack.
							ItemStack single = is.clone();
							single.setAmount(1);
							int amount = Integer.valueOf(nms.getTag(is, "AMOUNT"));
							p.giveExp(amount);
							List<String> deposited = plugin.getConfig().getStringList("Messages.Deposited");
							for (String s : deposited) {
								if (s.contains("{#}")) {
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', s.replace("{#}", amount + "")));
								} else {
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
								}
							}
							p.getInventory().removeItem(single);
							p.updateInventory();
							return;
						}
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onDeath(EntityDeathEvent e) {
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			int exp = plugin.getHeldExp(p);
			if (exp > 0) {
				ItemStack is = plugin.createExpBottle(exp, p.getName());
				World w = p.getWorld();
				Location l = p.getLocation();
				p.setLevel(0);
				p.setExp(0);
				p.setTotalExperience(0);
				// Zeroing the dropped orbs means the experience is not given out twice, once as
				// orbs and again inside the bottle.
				e.setDroppedExp(0);
				w.dropItemNaturally(l, is);
			}
		}
	}

}

/*
 * Handles two commands against the plugin instance passed in. xpbottle turns part of a player's
 * own experience into a bottle item. It checks permission, argument count, the integer, held
 * experience, the configured min and max, and a free inventory slot, in that order, before
 * changing any state. givebottle lets a sender with the admin permission put a bottle of any
 * parsed amount into an online player's inventory, and it takes experience from no one. Both
 * commands build the item through the plugin's createExpBottle and read their message lists from
 * its config.
 */
package com.nortenix.bottlexp;

import com.nortenix.bottlexp.utils.CommandUtil;
import com.nortenix.bottlexp.utils.Messages;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Commands implements CommandUtil, CommandExecutor {
	
	Main plugin;

	public Commands(Main main) {
		this.plugin = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only a player can withdraw; a console sender falls through to the givebottle name check
		// and, for this command, ends at the final return false.
		if (cmd.getName().equalsIgnoreCase("xpbottle") && sender instanceof Player) {
			Player p = (Player) sender;
			if (!p.hasPermission("xpbottle.use")) {
				Messages.NO_PERMISSION.msg(p); 
				return false; 
			}
			if (args.length != 1) {
				List<String> msg = plugin.getConfig().getStringList("Messages.InvalidArgs");
				for (String s : msg) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
				}
				return false;
			}
			try {
				int amount = Integer.valueOf(args[0]);
				int held = plugin.getHeldExp(p);
				// This is worked out before the checks but is used only after held is known to be
				// at least amount. For example, with 1500 held and 400 asked, 1100 is given back
				// after the reset below.
				int remaining = held - amount;
				int min = plugin.getConfig().getInt("Settings.Min");
				int max = plugin.getConfig().getInt("Settings.Max");
				Inventory inv = p.getInventory();
				if (held < amount) {
					String msg = Messages.NOT_ENOUGH_XP.toString();
					msg = msg.replace("{#}", amount + "");
					p.sendMessage(msg);
					return false;
				}
				if (amount < min) {
					String msg = Messages.MIN.toString();
					msg = msg.replace("{#}", min + "");
					p.sendMessage(msg);
					return false;
				}
				if (amount > max) {
					String msg = Messages.MAX.toString();
					msg = msg.replace("{#}", max + "");
					p.sendMessage(msg);
					return false;
				}
				// firstEmpty returns -1 when no slot is free; checking before the item is created
				// means addItem below always has a slot for the bottle.
				if (inv.firstEmpty() == -1) {
					Messages.INVENTORY_SPACE.msg(p);
					return false;
				}
				ItemStack is = plugin.createExpBottle(amount, p.getName());
				List<String> list = plugin.getConfig().getStringList("Messages.Withdraw");
				inv.addItem(is);
				// Reset experience completely, then give back what remains after the withdrawal
				p.setLevel(0);
				p.setExp(0);
				p.setTotalExperience(0);
				// giveExp adds raw points, so starting from level zero the server rebuilds the
				// levels and progress from remaining.
				p.giveExp(remaining);
				for (String s : list) {
					if (s.contains("{#}")) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', s.replace("{#}", amount + "")));
					} else {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
					}
				}
				return true;
			} catch(NumberFormatException e) {
				Messages.INVALID_INTEGER.msg(p);
				return false;
			}
		}
		if (cmd.getName().equalsIgnoreCase("givebottle")) {
			if (!sender.hasPermission("xpbottle.admin")) {
				Messages.NO_PERMISSION.msg(sender);
				return false; 
			}
			if (args.length != 2) {
				List<String> msg = plugin.getConfig().getStringList("Messages.InvalidBottleArgs");
				for (String s : msg) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
				}
				return false;
			}
			Player target = Bukkit.getPlayer(args[0]);
			if (target == null) {
				Messages.NOT_ONLINE.msg(sender);
				return false;
			}
			int amount = 0;
			try {
				amount = Integer.valueOf(args[1]);
			} catch(NumberFormatException e) {
				Messages.INVALID_INTEGER.msg(sender);
				return false;
			}
			Inventory inv = target.getInventory();
			if (inv.firstEmpty() == -1) {
				Messages.INVENTORY_SPACE.msg(sender);
				return false;
			}
			String msg1 = Messages.GIVE_BOTTLE_S.toString();
			String msg2 = Messages.GIVE_BOTTLE_R.toString();
			msg1 = msg1.replace("{p}", target.getName());
			msg1 = msg1.replace("{#}", amount + "");
			msg2 = msg2.replace("{#}", amount + "");
			// The bottle's crafter lore names the sender, not the receiving player.
			ItemStack is = plugin.createExpBottle(amount, sender.getName());
			inv.addItem(is); 
			sender.sendMessage(msg1);
			target.sendMessage(msg2);
			return true;
		}
		return false;
	}
	

}

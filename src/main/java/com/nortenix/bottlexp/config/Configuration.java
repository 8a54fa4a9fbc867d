/*
 * Registers default values for every message, bottle setting and limit in the plugin's config,
 * then saves the file and reloads it. Messages.setFile receives the config object before any
 * defaults are added. Because copyDefaults is on, missing keys are written into the saved file
 * while values already present are kept.
 */
package com.nortenix.bottlexp.config;

import com.nortenix.bottlexp.Main;
import com.nortenix.bottlexp.utils.Messages;

import java.util.Arrays;

import org.bukkit.configuration.file.FileConfiguration;

public class Configuration {
	
	Main plugin;

	public Configuration(Main main) {
		this.plugin = main;
	}
	
	public void loadMyConfig() {
		FileConfiguration c = plugin.getConfig();
		Messages.setFile(c);
		c.addDefault(Messages.NO_PERMISSION.getPath(), Messages.NO_PERMISSION.getMessage());
		c.addDefault("Messages.Withdraw", Arrays.asList("&7", "&c&l- {#} exp withdrawn.", "&7"));
		c.addDefault("Messages.Deposited", Arrays.asList("&7", "&a&l+ {#} exp deposited.", "&7"));

		c.addDefault(Messages.INVALID_INTEGER.getPath(), Messages.INVALID_INTEGER.getMessage());
	
		c.addDefault("Messages.InvalidArgs", 
				Arrays.asList("&e/xpbottle <amount>", "&7Convert <amount> xp into bottle form.",
						"&7Use &e/xp &7to view your current exp points."));
		c.addDefault("Messages.InvalidBottleArgs", 
				Arrays.asList("&e/givebottle <player> <amount>", "&7Gives the player an exp bottle", "&7with <amount> of xp inside of it."));
		
		c.addDefault(Messages.NOT_ENOUGH_XP.getPath(), Messages.NOT_ENOUGH_XP.getMessage());
		c.addDefault(Messages.INVENTORY_SPACE.getPath(), Messages.INVENTORY_SPACE.getMessage());
		c.addDefault(Messages.MIN.getPath(), Messages.MIN.getMessage());
		c.addDefault(Messages.MAX.getPath(), Messages.MAX.getMessage());
		c.addDefault(Messages.NOT_ONLINE.getPath(), Messages.NOT_ONLINE.getMessage());
		c.addDefault(Messages.GIVE_BOTTLE_S.getPath(), Messages.GIVE_BOTTLE_S.getMessage());
		c.addDefault(Messages.GIVE_BOTTLE_R.getPath(), Messages.GIVE_BOTTLE_R.getMessage());
			
		// Redemption compares held items against Material.getMaterial of this name, so it must be
		// a material name the server recognizes.
		c.addDefault("Bottle.Type", "EXP_BOTTLE");
		c.addDefault("Bottle.Name", "&a&nOrb Bottle&r &7(Right Click)");
		c.addDefault("Bottle.Lore", Arrays.asList("&aOrbs: &b&n{#}", "&aCrafter: &b&n{name}"));
		
		// Min and Max bound each xpbottle withdrawal inclusively, since only amounts below Min or
		// above Max are rejected; givebottle does not read them.
		c.addDefault("Settings.Min", 25);
		c.addDefault("Settings.Max", 1000000000);

		
		// With copyDefaults on, the registered defaults are copied into the values that saveConfig
		// writes, so a new install gets a complete file.
		c.options().copyDefaults(true);
		plugin.saveConfig();
		plugin.reloadConfig();
	}

}

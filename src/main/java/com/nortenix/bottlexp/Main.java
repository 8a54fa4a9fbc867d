/*
 * Plugin entry point that connects the command executor, event listener and config loader to
 * itself and holds the shared helpers they call back into. On enable it first picks a
 * version-specific NMS handler by reflection and stops if that fails. Only then does it load the
 * config, register the listener and bind both commands. getHeldExp and createExpBottle form the
 * common path for every bottle: the first measures a player's experience, and the second turns an
 * amount into a tagged item through the handler.
 */
package com.nortenix.bottlexp;

import com.nortenix.bottlexp.config.Configuration;
import com.nortenix.bottlexp.utils.NMS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * These helpers are created during field initialization, before onEnable runs, so their
	 * constructors only store this reference.
	 */
	private Commands cmd = new Commands(this);
	private NMS nmsHandler;
	private Configuration config = new Configuration(this);
	private Events e = new Events(this);

	@Override
	public void onEnable() {
		runNMSCheck();
		// runNMSCheck disables the plugin when the handler class cannot be loaded, so the rest of
		// setup is skipped.
		if (!isEnabled()) {
			return;
		}
		config.loadMyConfig();
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(e, this);
		getCommand("xpbottle").setExecutor(cmd);
		getCommand("givebottle").setExecutor(cmd);
	}
	
	 // Loads the version-specific NMS handler named after the CraftBukkit package version
	 private void runNMSCheck() {
	        String packageName = getServer().getClass().getPackage().getName();
	        // The last package segment of the server class names the handler class to load; for
	        // example, a package ending in .v1_8_R3 loads com.nortenix.bottlexp.nms.v1_8_R3.
	        String version = packageName.substring(packageName.lastIndexOf('.') + 1);
	        try {
	            Class<?> clazz = Class.forName("com.nortenix.bottlexp.nms." + version);
	            if (NMS.class.isAssignableFrom(clazz)) {
	                this.nmsHandler = (NMS) clazz.getConstructor().newInstance();
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	            getLogger().severe("Could not find support for this CraftBukkit version.");
	            getLogger().info("Check for updates at URL HERE");
	            setEnabled(false);
	            return;
	        }
	        getLogger().info("Loading support for " + version);
	    }
	 
	 public NMS getNMSHandler() {
		 return this.nmsHandler;
	 }
	 
	 public void msg(CommandSender p, String msg) {
		 p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
	 }
	 
	 // XP in levels and progress (enchanting lowers them, not the total); the server prices each level
	 public int getHeldExp(Player p) {
		 int level = p.getLevel();
		 // Progress is a fraction of the current level, so multiplying it by that level's cost
		 // gives its points; for example, 0.5 of a 17-point level adds 9 after rounding.
		 int exp = Math.round(p.getExp() * p.getExpToLevel());
		 // Sets each lower level in turn to ask the server what it costs, then restores the real
		 // level; for example, level 2 with no progress adds the costs of levels 0 and 1.
		 for (int l = 0; l < level; l++) {
			 p.setLevel(l);
			 exp += p.getExpToLevel();
		 }
		 p.setLevel(level);
		 return exp;
	 }
	 
	 public ItemStack createExpBottle(int amount, String fromName) {
		 HashMap<String, String> tags = new HashMap<>();
		 String name = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Bottle.Name"));
		 List<String> lore = this.getConfig().getStringList("Bottle.Lore");
		 List<String> itemLore = new ArrayList<>();
		 String type = this.getConfig().getString("Bottle.Type");
		    for (String s : lore) {
		    	if (s.contains("{#}")) {
		    		itemLore.add(ChatColor.translateAlternateColorCodes('&', s.replace("{#}", amount + "").replace("{name}", fromName)));
		    	} else if (s.contains("{name}")) {
		    		itemLore.add(ChatColor.translateAlternateColorCodes('&', s.replace("{name}", fromName)));
		    	} else {
		    		itemLore.add(ChatColor.translateAlternateColorCodes('&', s));
		    	}
		    }
		    // The amount is stored as text, and redemption parses it back with Integer.valueOf.
		    tags.put("AMOUNT", amount + "");
		 return getNMSHandler().addItems(type, name, itemLore, tags);
	 }
	 
	

}

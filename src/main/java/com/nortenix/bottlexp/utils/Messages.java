/*
 * Holds chat messages, each pairing a config path with a built-in default text. Lookups read one
 * shared configuration set through setFile, fall back to the default when the path is absent, and
 * turn & color codes into chat colors.
 */
package com.nortenix.bottlexp.utils;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public enum Messages {

	NO_PERMISSION("Messages.NoPermission", "&4You do not have access to this command."), INVALID_INTEGER("Messages.InvalidInteger", "&c&l(!) &cThat is not a valid integer!"),
	NOT_ENOUGH_XP("Messages.NotEnoughXP", "&c&l(!) &cYou do not have {#} exp to withdraw."), INVENTORY_SPACE("Messages.InventorySpace", "&c&l(!) &cYou do not have enough inventory space!"),
	MIN("Messages.Min", "&c&l(!) &cThe minimum amount of exp you can withdraw is {#}."), MAX("Messages.Max", "&c&l(!) &cThe maximum amount of exp you can withdraw is {#}."),
	NOT_ONLINE("Messages.NullPlayer", "&c&l(!) &cThe specified player is offline!"), GIVE_BOTTLE_S("Messages.GiveBottle.Sender",
			"&aYou have given &n{p}&a an xp bottle worth &f{#}xp."),
	GIVE_BOTTLE_R("Messages.GiveBottle.Reciever", "&a&l(!)&a You have recieved an xp bottle worth &f{#}xp!");

	private final String path, msg;
	/**
	 * Shared by every constant, so setFile must run before toString or msg, or the lookup is made
	 * on a null LANG.
	 */
	private static FileConfiguration LANG;

	Messages(String path, String msg) {
		this.path = path;
		this.msg = msg;
	}

	public String getMessage() {
		return msg;
	}

	public String getPath() {
		return path;
	}

	@Override
	public String toString() {
		// Placeholders such as {#} and {p} are left in the text for callers to replace.
		return ChatColor.translateAlternateColorCodes('&', LANG.getString(path, msg));
	}

	public void msg(CommandSender s) {
		s.sendMessage(ChatColor.translateAlternateColorCodes('&', LANG.getString(path, msg)));
	}

	public static void setFile(FileConfiguration config) {
		LANG = config;
	}
}

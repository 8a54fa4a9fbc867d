/*
 * Declares one command handler that takes the sender, command, label and argument array.
 */
package com.nortenix.bottlexp.utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public interface CommandUtil {
	boolean onCommand(CommandSender s, Command cmd, String label, String[] args);
}

/*
 * Declares item operations: building an item from a material, name, lore and tag map, and checking
 * or reading its tags.
 */
package com.nortenix.bottlexp.utils;

import java.util.HashMap;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public interface NMS {
	
	public ItemStack addItems(String material, String name, List<String> lore, HashMap<String, String> tags);
	
	public boolean hasTag(ItemStack item);
	
	public String getTag(ItemStack item, String tag);
}

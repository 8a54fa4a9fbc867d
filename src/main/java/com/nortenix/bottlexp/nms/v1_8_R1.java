/*
 * Creates and reads tagged items on v1_8_R1 server internals for the NMS interface, with no shared
 * state. getTag looks up one string key in an NMS copy's compound. addItems sets a fresh compound
 * of string keys before adding name and lore through ItemMeta. hasTag reports whether a copy
 * carries any tag.
 */
package com.nortenix.bottlexp.nms;

import com.nortenix.bottlexp.utils.NMS;

import java.util.HashMap;
import java.util.List;

import net.minecraft.server.v1_8_R1.NBTTagCompound;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R1.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class v1_8_R1 implements NMS {

	@Override
	public String getTag(ItemStack is, String key) {
		net.minecraft.server.v1_8_R1.ItemStack nmsis = CraftItemStack.asNMSCopy(is);
		NBTTagCompound compound = nmsis.getTag();
		// Untagged stacks return null before hasKey can be called on a missing compound.
		if (compound == null) { return null; }
		if (compound.hasKey(key)) { return compound.getString(key); }
		return null;
	}

	@Override
	@SuppressWarnings("deprecation")
	public ItemStack addItems(String type, String displayName, List<String> lore, HashMap<String, String> nbtTag) {
		ItemStack is = new ItemStack(Material.getMaterial(type), 1);
		CraftItemStack cis = CraftItemStack.asCraftCopy(is);
		net.minecraft.server.v1_8_R1.ItemStack nmsis = CraftItemStack.asNMSCopy(cis);
		NBTTagCompound compound = new NBTTagCompound();

		for (String name : nbtTag.keySet()) {
			compound.setString(name, nbtTag.get(name));
		}
		// A new compound replaces whatever tag the copy held, so the ItemMeta step must follow it;
		// done the other way round, the name and lore would be lost.
		nmsis.setTag(compound);

		ItemStack bis = CraftItemStack.asBukkitCopy(nmsis);
		ItemMeta bisMeta = bis.getItemMeta();
		// "&6Bottle" becomes gold text; the lore is stored without colour translation.
		bisMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayName));
		bisMeta.setLore(lore);
		bis.setItemMeta(bisMeta);
		return bis;
	}
	
	@Override
	public boolean hasTag(ItemStack is) {
		CraftItemStack cis = CraftItemStack.asCraftCopy(is);
		net.minecraft.server.v1_8_R1.ItemStack nmsis = CraftItemStack.asNMSCopy(cis);
		// Two copies are made before the check, so the caller's stack is never modified.
		if (nmsis.hasTag()) {
			return true;
		} else {
			return false;
		}
	}
}

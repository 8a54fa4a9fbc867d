/*
 * Builds and reads tagged items for v1_7_R4 with the NbtFactory helpers, while hasTag alone goes
 * through an NMS copy. addItems turns the lore into an NbtList, then writes the custom keys, the
 * colour-translated name and that list into the stack's tag compound. It returns the stack that
 * compound was read from.
 */
package com.nortenix.bottlexp.nms;

import com.nortenix.bottlexp.utils.NMS;

import java.util.HashMap;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_7_R4.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

public class v1_7_R4 implements NMS {

	@Override
	@SuppressWarnings("deprecation")
	public ItemStack addItems(String type, String displayName, List<String> lore, HashMap<String, String> nbtTag) {
		ItemStack is = new ItemStack(Material.getMaterial(type), 1);
		ItemStack stack = NbtFactory.getCraftItemStack(is);

		NbtFactory.NbtCompound compound = NbtFactory.fromItemTag(stack);
		NbtFactory.NbtList nbtLore = NbtFactory.createList(lore);

		for (String name : nbtTag.keySet()) {
			compound.putPath(name, nbtTag.get(name));
		}

		// Name and lore are written after the custom keys, so a custom "display.Name" key is
		// overwritten here.
		compound.putPath("display.Name", ChatColor.translateAlternateColorCodes('&', displayName));
		compound.putPath("display.Lore", nbtLore);
		return stack;
	}

	@Override
	public String getTag(ItemStack is, String key) {
		ItemStack stack = NbtFactory.getCraftItemStack(is);
		NbtFactory.NbtCompound compound = NbtFactory.fromItemTag(stack);
		for (String name : compound.keySet()) {
			// Keys are matched exactly; a non-String value throws ClassCastException on the cast,
			// and a missing key falls through to null.
			if (name.equals(key)) { return (String) compound.get(name); }
		}
		return null;
	}
	
	@Override
	public boolean hasTag(ItemStack is) {
		CraftItemStack cis = CraftItemStack.asCraftCopy(is);
		net.minecraft.server.v1_7_R4.ItemStack nmsis = CraftItemStack.asNMSCopy(cis);
		if (nmsis.hasTag()) {
			return true;
		} else {
			return false;
		}
	}
}

/* Stand-in for CraftBukkit's CraftItemStack of v1_8_R1: binds the shared CraftStack to this version's types. */
package org.bukkit.craftbukkit.v1_8_R1.inventory;

import net.minecraft.server.v1_8_R1.ItemStack;
import net.minecraft.server.v1_8_R1.NBTTagCompound;

import org.bukkit.craftbukkit.inventory.CraftStack;

public class CraftItemStack extends CraftStack {

	CraftItemStack(org.bukkit.inventory.ItemStack is) {
		super(is, new ItemStack(), new NBTTagCompound());
	}

	public static CraftItemStack asCraftCopy(org.bukkit.inventory.ItemStack is) {
		return new CraftItemStack(is);
	}

	public static ItemStack asNMSCopy(org.bukkit.inventory.ItemStack is) {
		return nms(is, new ItemStack(), new NBTTagCompound());
	}
}

/* Stand-in: CraftBukkit's CraftItemStack of v1_7_R4, on the shared logic. */
package org.bukkit.craftbukkit.v1_7_R4.inventory;

import net.minecraft.server.v1_7_R4.ItemStack;
import net.minecraft.server.v1_7_R4.NBTTagCompound;

public class CraftItemStack extends org.bukkit.craftbukkit.inventory.CraftStack {
	/**
	 * Here the handle gets only the tag, with no type or amount, unlike CraftBukkit's, which
	 * copies both.
	 */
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

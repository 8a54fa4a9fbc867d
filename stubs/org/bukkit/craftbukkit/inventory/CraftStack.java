/* Stand-in for CraftBukkit's CraftItemStack, shared by every version: a Bukkit item whose handle,
   a Minecraft item, holds this item's own tag; and the copies between the two kinds of item. */
package org.bukkit.craftbukkit.inventory;

import net.minecraft.server.Compound;
import net.minecraft.server.Item;

import org.bukkit.inventory.ItemStack;

public class CraftStack extends ItemStack {
	protected final Item<?> handle;

	protected <C extends Compound> CraftStack(ItemStack is, Item<C> handle, C tag) {
		super(is, tag);
		handle.setTag(tag);
		this.handle = handle;
	}

	// Fills a Minecraft item of the caller's version with the item's type, amount and a copy of its tag, if it has one
	protected static <C extends Compound, I extends Item<C>> I nms(ItemStack is, I item, C tag) {
		item.type = is.getType();
		item.count = is.getAmount();
		if (!is.tag.map.isEmpty()) {
			item.setTag(is.tag.copyTo(tag));
		}
		return item;
	}

	public static ItemStack asBukkitCopy(Item<?> item) {
		ItemStack is = new ItemStack(item.type, item.count);
		if (item.hasTag()) {
			item.getTag().copyTo(is.tag);
		}
		return is;
	}
}

/* Stand-in for Minecraft's item stack, shared by every version's ItemStack: its type, count and NBT tag. */
package net.minecraft.server;

import org.bukkit.Material;

public class Item<T extends Compound> {
	public Material type;
	public int count;
	private T tag;

	public boolean hasTag() {
		return tag != null;
	}

	public T getTag() {
		return tag;
	}

	public void setTag(T tag) {
		this.tag = tag;
	}
}

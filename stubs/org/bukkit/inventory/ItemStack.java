/* Stand-in for Bukkit's ItemStack: a type, an amount and the NBT tag that also holds its name and lore. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.Compound;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	// empty when the item has no tag
	public final Compound tag;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
		this.tag = new Compound();
	}

	// A copy of the item, its tag copied into the given compound
	protected ItemStack(ItemStack is, Compound tag) {
		this.type = is.type;
		this.amount = is.amount;
		this.tag = is.tag.copyTo(tag);
	}

	public ItemStack(ItemStack is) {
		this(is, new Compound());
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	@SuppressWarnings("unchecked")
	public ItemMeta getItemMeta() {
		Compound display = (Compound) tag.map.get("display");
		if (display == null) {
			return new ItemMeta(null, null);
		}
		return new ItemMeta((String) display.map.get("Name"), (List<String>) display.map.get("Lore"));
	}

	public boolean setItemMeta(ItemMeta meta) {
		Compound display = new Compound();
		if (meta.getDisplayName() != null) {
			display.map.put("Name", meta.getDisplayName());
		}
		if (meta.getLore() != null) {
			display.map.put("Lore", new ArrayList<>(meta.getLore()));
		}
		tag.map.put("display", display);
		return true;
	}

	// Same type and tag, whatever the amount
	public boolean isSimilar(ItemStack is) {
		return is != null && type == is.type && tag.equals(is.tag);
	}

	@Override
	public ItemStack clone() {
		return new ItemStack(this);
	}

	@Override
	public String toString() {
		return type + " x" + amount + (tag.map.isEmpty() ? "" : " " + tag);
	}
}

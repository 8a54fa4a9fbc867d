/* Stand-in for Bukkit's ItemMeta: an item's display name and lore, written back with ItemStack.setItemMeta. */
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {
	private String displayName;
	private List<String> lore;

	public ItemMeta(String displayName, List<String> lore) {
		this.displayName = displayName;
		this.lore = lore;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		this.displayName = name;
	}

	public List<String> getLore() {
		return lore;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}
}

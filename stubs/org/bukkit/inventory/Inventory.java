/* Stand-in for Bukkit's player inventory: 36 slots, one item stack each. */
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] slots = new ItemStack[36];

	public int getSize() {
		return slots.length;
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	// The first empty slot, or -1 when the inventory is full
	public int firstEmpty() {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] == null) {
				return i;
			}
		}
		return -1;
	}

	// A copy of each item goes to the first empty slot; an item that finds none is left out
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			// Never merges into existing stacks or reports leftovers, unlike Bukkit.
			int slot = firstEmpty();
			if (slot != -1) {
				slots[slot] = item.clone();
			}
		}
	}

	// Takes each item's amount away from the first similar stack
	public void removeItem(ItemStack... items) {
		for (ItemStack item : items) {
			for (int i = 0; i < slots.length; i++) {
				if (item.isSimilar(slots[i])) {
					slots[i].setAmount(slots[i].getAmount() - item.getAmount());
					slots[i] = slots[i].getAmount() > 0 ? slots[i] : null;
					break;
				}
			}
		}
	}
}

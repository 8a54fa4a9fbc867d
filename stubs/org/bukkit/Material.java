/* Stand-in for Bukkit's Material: the one item type the plug-in uses. */
package org.bukkit;

public enum Material {
	EXP_BOTTLE;

	// The material of that name, or null
	public static Material getMaterial(String name) {
		// Only EXP_BOTTLE resolves here; Bukkit resolves every material name.
		return EXP_BOTTLE.name().equals(name) ? EXP_BOTTLE : null;
	}
}

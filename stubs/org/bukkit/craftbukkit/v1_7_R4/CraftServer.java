/* Stand-in: CraftBukkit's CraftServer of v1_7_R4, on the shared logic. */
package org.bukkit.craftbukkit.v1_7_R4;

public class CraftServer extends org.bukkit.Server {
}

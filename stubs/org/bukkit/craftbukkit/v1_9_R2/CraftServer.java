/* Stand-in: CraftBukkit's CraftServer of v1_9_R2, on the shared logic. */
package org.bukkit.craftbukkit.v1_9_R2;

public class CraftServer extends org.bukkit.Server {
}

/* Stand-in: CraftBukkit's CraftServer of v1_9_R1, on the shared logic. */
package org.bukkit.craftbukkit.v1_9_R1;

public class CraftServer extends org.bukkit.Server {
}

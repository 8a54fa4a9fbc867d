/* Stand-in: CraftBukkit's CraftServer of v1_11_R1, on the shared logic. */
package org.bukkit.craftbukkit.v1_11_R1;

public class CraftServer extends org.bukkit.Server {
}

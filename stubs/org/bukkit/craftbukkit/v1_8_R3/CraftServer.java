/* Stand-in: CraftBukkit's CraftServer of v1_8_R3, on the shared logic. */
package org.bukkit.craftbukkit.v1_8_R3;

public class CraftServer extends org.bukkit.Server {
}

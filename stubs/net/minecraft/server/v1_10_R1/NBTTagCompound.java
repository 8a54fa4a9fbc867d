/* Stand-in: Minecraft's NBTTagCompound of v1_10_R1, on the shared logic. */
package net.minecraft.server.v1_10_R1;

public class NBTTagCompound extends net.minecraft.server.Compound {
}

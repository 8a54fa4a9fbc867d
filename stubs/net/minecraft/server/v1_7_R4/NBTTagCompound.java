/* Stand-in: Minecraft's NBTTagCompound of v1_7_R4, on the shared logic. */
package net.minecraft.server.v1_7_R4;

public class NBTTagCompound extends net.minecraft.server.Compound {
}

/* Stand-in: Minecraft's NBTTagCompound of v1_8_R2, on the shared logic. */
package net.minecraft.server.v1_8_R2;

public class NBTTagCompound extends net.minecraft.server.Compound {
}

/* Stand-in: Minecraft's NBTTagCompound of v1_8_R3, on the shared logic. */
package net.minecraft.server.v1_8_R3;

public class NBTTagCompound extends net.minecraft.server.Compound {
}

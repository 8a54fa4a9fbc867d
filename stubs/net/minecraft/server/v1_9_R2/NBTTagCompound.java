/* Stand-in for Minecraft's NBT compound of v1_9_R2; the logic is in the shared Compound. */
package net.minecraft.server.v1_9_R2;

public class NBTTagCompound extends net.minecraft.server.Compound {
}

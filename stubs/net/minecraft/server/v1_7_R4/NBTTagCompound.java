/* Stand-in for Minecraft's NBT compound of v1_7_R4; the logic is in the shared Compound. */
package net.minecraft.server.v1_7_R4;

public class NBTTagCompound extends net.minecraft.server.Compound {
}

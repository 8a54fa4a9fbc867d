/* Stand-in for Minecraft's NBT compound of v1_8_R3; the logic is in the shared Compound. */
package net.minecraft.server.v1_8_R3;

public class NBTTagCompound extends net.minecraft.server.Compound {
}

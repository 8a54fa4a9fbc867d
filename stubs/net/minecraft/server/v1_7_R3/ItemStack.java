/* Stand-in for Minecraft's item stack of v1_7_R3; the logic is in the shared Item. */
package net.minecraft.server.v1_7_R3;

public class ItemStack extends net.minecraft.server.Item<NBTTagCompound> {
}

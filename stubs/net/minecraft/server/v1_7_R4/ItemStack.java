/* Stand-in for Minecraft's item stack of v1_7_R4; the logic is in the shared Item. */
package net.minecraft.server.v1_7_R4;

public class ItemStack extends net.minecraft.server.Item<NBTTagCompound> {
}

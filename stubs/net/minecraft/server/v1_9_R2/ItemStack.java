/* Stand-in for Minecraft's item stack of v1_9_R2; the logic is in the shared Item. */
package net.minecraft.server.v1_9_R2;

public class ItemStack extends net.minecraft.server.Item<NBTTagCompound> {
}

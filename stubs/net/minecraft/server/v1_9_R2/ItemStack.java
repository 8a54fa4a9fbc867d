/* Stand-in: Minecraft's ItemStack of v1_9_R2, on the shared logic. */
package net.minecraft.server.v1_9_R2;

public class ItemStack extends net.minecraft.server.Item<NBTTagCompound> {
}

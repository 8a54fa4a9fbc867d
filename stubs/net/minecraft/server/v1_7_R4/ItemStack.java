/* Stand-in: Minecraft's ItemStack of v1_7_R4, on the shared logic. */
package net.minecraft.server.v1_7_R4;

public class ItemStack extends net.minecraft.server.Item<NBTTagCompound> {
}

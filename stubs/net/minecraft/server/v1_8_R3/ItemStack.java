/* Stand-in: Minecraft's ItemStack of v1_8_R3, on the shared logic. */
package net.minecraft.server.v1_8_R3;

public class ItemStack extends net.minecraft.server.Item<NBTTagCompound> {
}

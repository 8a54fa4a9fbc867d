/* Stand-in: Minecraft's ItemStack of v1_7_R3, on the shared logic. */
package net.minecraft.server.v1_7_R3;

public class ItemStack extends net.minecraft.server.Item<NBTTagCompound> {
}

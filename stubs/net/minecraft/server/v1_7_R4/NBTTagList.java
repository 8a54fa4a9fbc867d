/* Stand-in: Minecraft's NBTTagList of v1_7_R4, on the shared logic. */
package net.minecraft.server.v1_7_R4;

public class NBTTagList extends net.minecraft.server.TagList {
}

/* Stand-in for Minecraft's NBT string tag, shared by every version's NBTTagString: its text. */
package net.minecraft.server;

public class Tag {
	protected String data;
}

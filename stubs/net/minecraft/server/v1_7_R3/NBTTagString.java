/* Stand-in: Minecraft's NBTTagString of v1_7_R3, on the shared logic. */
package net.minecraft.server.v1_7_R3;

public class NBTTagString extends net.minecraft.server.Tag {
	public NBTTagString(String data) {
		this.data = data;
	}
}

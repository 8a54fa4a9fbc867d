/* Stand-in for Minecraft's NBT list tag, shared by every version's NBTTagList: its string tags' text. */
package net.minecraft.server;

public class TagList extends java.util.ArrayList<String> {
	public void add(Tag tag) {
		// Keeps only the text; Minecraft's list keeps the tag itself.
		add(tag.data);
	}
}

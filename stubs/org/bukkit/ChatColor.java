/* Stand-in for Bukkit's ChatColor: only the colour code translation. */
package org.bukkit;

public final class ChatColor {

	// The given character before a colour or format code becomes the section sign; other ones stay
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] c = text.toCharArray();
		for (int i = 0; i < c.length - 1; i++) {
			if (c[i] == altColorChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(c[i + 1])) > -1) {
				c[i] = '\u00A7';
				c[i + 1] = Character.toLowerCase(c[i + 1]);
			}
		}
		return new String(c);
	}
}

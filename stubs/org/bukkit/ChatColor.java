// Stand-in for Bukkit's chat colours.
package org.bukkit;

public class ChatColor {

	/**
	 * Unlike Bukkit, the code letter that follows keeps its case here.
	 */
	public static String translateAlternateColorCodes(char code, String text) {
		return text.replaceAll("\\Q" + code + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}

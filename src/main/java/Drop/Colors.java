package Drop;

import net.md_5.bungee.api.ChatColor;

/**
 * Turns the '&' colour codes of the plug-in's texts into the server's codes.
 */
public class Colors {
	public static String chat(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}
}

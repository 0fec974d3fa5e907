// Stand-in server API.
package org.bukkit.util;

import java.util.Collection;

public class StringUtil {
	/**
	 * No null checks here, unlike Bukkit, which throws IllegalArgumentException.
	 */
	public static <T extends Collection<? super String>> T copyPartialMatches(String token, Iterable<String> originals, T collection) {
		for (String s : originals) {
			if (s.regionMatches(true, 0, token, 0, token.length())) {
				collection.add(s);
			}
		}
		return collection;
	}
}

// Stand-in server API.
package org.bukkit.plugin;

public interface Plugin {
	void reloadConfig();
}

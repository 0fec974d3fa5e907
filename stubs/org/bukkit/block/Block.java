// Stand-in server API.
package org.bukkit.block;

import org.bukkit.*;

public record Block(Material type, World world) {
	public Material getType() { return type; }
	public World getWorld() { return world; }
	/**
	 * The Location holds only the world, with no coordinates as in Bukkit.
	 */
	public Location getLocation() { return new Location(world); }
}

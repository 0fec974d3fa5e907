// Stand-in server API.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
	final Material type;
	final World world;

	public Block(Material type, World world) {
		this.type = type;
		this.world = world;
	}

	public Material getType() { return type; }

	public World getWorld() { return world; }

	public Location getLocation() { return new Location(world); }
}

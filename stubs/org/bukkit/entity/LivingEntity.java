// Stand-in server API.
package org.bukkit.entity;

import org.bukkit.*;

public record LivingEntity(EntityType type, World world, Player killer) {
	public EntityType getType() { return type; }
	public World getWorld() { return world; }
	/**
	 * Holds only the world, not the coordinates Bukkit gives.
	 */
	public Location getLocation() { return new Location(world); }
	public Player getKiller() { return killer; }
}

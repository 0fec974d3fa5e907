// Stand-in server API.
package org.bukkit.entity;

import org.bukkit.*;

public class LivingEntity {
	final EntityType type;
	public World world;
	final Player killer;

	public LivingEntity(EntityType type, World world, Player killer) {
		this.type = type;
		this.world = world;
		this.killer = killer;
	}

	public EntityType getType() { return type; }

	public World getWorld() { return world; }

	public Location getLocation() { return new Location(world); }

	public Player getKiller() { return killer; }
}

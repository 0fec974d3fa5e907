// Stand-in server API.
package org.bukkit.entity;

public enum EntityType {
	ZOMBIE, CAVE_SPIDER, COW
}

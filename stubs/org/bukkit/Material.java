// Stand-in server API.
package org.bukkit;

public enum Material {
	AIR, STONE, DIAMOND_ORE, STICK, GOLD_NUGGET, ROTTEN_FLESH, IRON_PICKAXE, DIAMOND_PICKAXE
}

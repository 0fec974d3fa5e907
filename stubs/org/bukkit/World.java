// Stand-in server API.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public record World(String name) {
	public String getName() { return name; }
	/**
	 * Only prints; Bukkit spawns the item and returns the Item entity.
	 */
	public void dropItemNaturally(Location location, ItemStack item) { System.out.println("dropped " + item + " in " + name); }
}

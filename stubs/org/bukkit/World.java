// Stand-in server API.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {
	final String name;

	public World(String name) { this.name = name; }

	public String getName() { return name; }

	public void dropItemNaturally(Location location, ItemStack item) { System.out.println("dropped " + item + " in " + name); }
}

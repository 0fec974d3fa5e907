// Stand-in server API.
package org.bukkit.inventory;

import org.bukkit.Material;

public record ItemStack(Material type, int amount) {
	public Material getType() { return type; }
	/**
	 * Bukkit prints an ItemStack as ItemStack{TYPE x amount} instead.
	 */
	public String toString() { return amount + " " + type; }
}

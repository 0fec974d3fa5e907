// Stand-in server API.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	final String owner;
	public ItemStack mainHand = new ItemStack(Material.AIR, 0);

	public PlayerInventory(String owner) { this.owner = owner; }

	public ItemStack getItemInMainHand() { return mainHand; }

	public void addItem(ItemStack item) { System.out.println(owner + " gets " + item); }
}

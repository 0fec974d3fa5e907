// Stand-in server API.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	final String name;
	public World world;
	public final Set<String> permissions = new HashSet<>();
	public ItemStack mainHand = new ItemStack(Material.AIR, 0);

	public Player(String name, World world) {
		this.name = name;
		this.world = world;
	}

	public String getName() { return name; }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	public boolean hasPermission(String name) { return permissions.contains(name); }
	public Player getInventory() { return this; }
	public ItemStack getItemInMainHand() { return mainHand; }
	/**
	 * Only prints; Bukkit's addItem stores the items and returns those that did not fit.
	 */
	public void addItem(ItemStack item) { System.out.println(name + " gets " + item); }
}

// Stand-in server API.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/** A player has only the permissions he was given. */
public class Player extends LivingEntity implements CommandSender {
	final String name;
	public final Set<String> permissions = new HashSet<>();
	final PlayerInventory inventory;

	public Player(String name, World world) {
		super(EntityType.PLAYER, world, null);
		this.name = name;
		inventory = new PlayerInventory(name);
	}

	public String getName() { return name; }

	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

	public boolean hasPermission(String name) { return permissions.contains(name); }

	public PlayerInventory getInventory() { return inventory; }
}

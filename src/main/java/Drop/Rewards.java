package Drop;

import java.io.File;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

/**
 * What both listeners share: the file of an enabled mob or block, and a reward from it.
 */
public class Rewards implements Listener {
	public Main plugin;

	public Rewards(Main instance) {
		plugin = instance;
	}

	/** The file of name, if enabled, if the player has its Permission and the world is in it. */
	FileConfiguration file(String kind, String name, Player p, Location where) {
		for (String entry : plugin.getConfig().getStringList("Enabled-" + kind + "s")) {
			if (entry.equalsIgnoreCase(name)) {
				FileConfiguration f = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), kind + "s/" + entry + ".yml"));
				return p.hasPermission(f.getString("Permission")) && f.getStringList("Enabled." + kind + "-Worlds").contains(where.getWorld().getName()) ? f : null;
			}
		}
		return null;
	}

	/** Gives event.Reward.<1 to NumberOfRewards>, where the file has it. */
	void give(FileConfiguration f, String event, String placeholder, Player p, Location where) {
		int n = 1 + new Random().nextInt(f.getInt("NumberOfRewards"));
		String r = event + ".Reward." + n + ".";
		String material = f.getString(r + "Give.Material");
		int amount = f.getInt(r + "Give.Amount");
		if (f.getBoolean("Debug")) {
			plugin.getLogger().info("Reward " + n + ": " + (material == null ? "none" : amount + "x " + material));
		}
		if (material == null) {
			return;
		}
		ItemStack item = new ItemStack(Material.valueOf(material.toUpperCase()), amount);
		if (f.getBoolean("DropItemInNormalWay")) {
			where.getWorld().dropItemNaturally(where, item);
		} else {
			p.getInventory().addItem(item);
		}
		p.sendMessage(Colors.chat(f.getString(r + "Message").replace("%playername%", p.getName())
				.replace(placeholder, f.getString("InGameName")).replace("%amount%", "" + amount).replace("%item%", material)));
		String command = f.getString(r + "Command");
		if (!command.equals("false")) {
			plugin.getServer().dispatchCommand(plugin.getServer().getConsoleSender(), command.replace("%playername%", p.getName()));
		}
	}
}

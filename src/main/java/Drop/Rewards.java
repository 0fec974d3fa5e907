package Drop;

import java.io.File;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * What both listeners share: the file of an enabled mob or block, and a reward from it.
 */
public class Rewards {
	/**
	 * The file of the first entry of the list that equals name, ignoring case; null unless the
	 * player has its Permission and the world is in its worlds list.
	 */
	public static FileConfiguration file(Main plugin, String list, String folder, String name, Player p, World world, String worlds) {
		for (String entry : plugin.getConfig().getStringList(list)) {
			if (entry.equalsIgnoreCase(name)) {
				FileConfiguration f = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), folder + entry + ".yml"));
				return p.hasPermission(f.getString("Permission")) && f.getStringList(worlds).contains(world.getName()) ? f : null;
			}
		}
		return null;
	}

	/** Gives event.Reward.<1 to NumberOfRewards>, where the file has it. */
	public static void give(Main plugin, FileConfiguration f, String event, String placeholder, Player p, Location where) {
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

package Drop;

import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * Rewards a player who breaks an enabled block with one of its tools.
 */
public class PlayerDestroyBlockEvent implements Listener {
	public Main plugin;

	public PlayerDestroyBlockEvent(Main instance) {
		plugin = instance;
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		Block b = e.getBlock();
		Player p = e.getPlayer();
		FileConfiguration f = Rewards.file(plugin, "Enabled-Blocks", "Blocks/", b.getType().name(), p, b.getWorld(), "Enabled.Block-Worlds");
		String tool = p.getInventory().getItemInMainHand().getType().name();
		if (f == null || f.getStringList("Enabled.Tools").stream().noneMatch(tool::equalsIgnoreCase)) {
			return;
		}
		if (!f.getBoolean("Enabled.DefaultBlockDrops")) {
			e.setDropItems(false);
		}
		Rewards.give(plugin, f, "OnBlockDestroy", "%block%", p, b.getLocation());
	}
}

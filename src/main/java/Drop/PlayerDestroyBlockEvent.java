/*
 * Handles a block break: file() returns the block's config only when its type is in
 * Enabled-Blocks, the breaker has its Permission and the world is listed. The main-hand material's
 * name must also match an Enabled.Tools entry, ignoring case, before anything changes.
 */
package Drop;

import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * Rewards a player who breaks an enabled block with one of its tools.
 */
public class PlayerDestroyBlockEvent extends Rewards {
	public PlayerDestroyBlockEvent(Main instance) {
		super(instance);
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		Block b = e.getBlock();
		Player p = e.getPlayer();
		FileConfiguration f = file("Block", b.getType().name(), p, b.getLocation());
		String tool = p.getInventory().getItemInMainHand().getType().name();
		if (f == null || f.getStringList("Enabled.Tools").stream().noneMatch(tool::equalsIgnoreCase)) {
			return;
		}
		// A missing DefaultBlockDrops counts as false and also stops the block's own items.
		if (!f.getBoolean("Enabled.DefaultBlockDrops")) {
			e.setDropItems(false);
		}
		give(f, "OnBlockDestroy", "%block%", p, b.getLocation());
	}
}

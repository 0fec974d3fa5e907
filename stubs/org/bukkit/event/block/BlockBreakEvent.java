// Stand-in server API.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, this event cannot be cancelled and has no isDropItems getter.
 */
public class BlockBreakEvent {
	final Block block;
	final Player player;
	public boolean dropItems = true;

	public BlockBreakEvent(Block block, Player player) {
		this.block = block;
		this.player = player;
	}

	public Block getBlock() { return block; }
	public Player getPlayer() { return player; }
	public void setDropItems(boolean dropItems) { this.dropItems = dropItems; }
}

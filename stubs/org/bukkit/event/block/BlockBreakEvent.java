// Stand-in server API.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockBreakEvent extends Event {
	final Block block;
	final Player player;
	boolean dropItems = true;

	public BlockBreakEvent(Block block, Player player) {
		this.block = block;
		this.player = player;
	}

	public Block getBlock() { return block; }

	public Player getPlayer() { return player; }

	public boolean isDropItems() { return dropItems; }

	public void setDropItems(boolean dropItems) { this.dropItems = dropItems; }
}

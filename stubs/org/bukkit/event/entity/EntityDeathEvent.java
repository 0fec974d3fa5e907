// Stand-in server API.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit's, this event has no getDroppedExp; its public field is read instead.
 */
public class EntityDeathEvent {
	final LivingEntity entity;
	final List<ItemStack> drops;
	public int droppedExp;

	public EntityDeathEvent(LivingEntity entity, List<ItemStack> drops, int droppedExp) {
		this.entity = entity;
		this.drops = drops;
		this.droppedExp = droppedExp;
	}

	public LivingEntity getEntity() { return entity; }
	public List<ItemStack> getDrops() { return drops; }
	public void setDroppedExp(int exp) { droppedExp = exp; }
}

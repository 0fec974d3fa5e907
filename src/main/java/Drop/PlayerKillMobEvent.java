/*
 * Handles a mob death caused by a player: with the mob's file from file(), it may clear the normal
 * items and experience, then gives the killer a random OnMonsterDeath reward.
 */
package Drop;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDeathEvent;

/**
 * Rewards a player who kills an enabled mob.
 */
public class PlayerKillMobEvent extends Rewards {
	public PlayerKillMobEvent(Main instance) {
		super(instance);
	}

	@EventHandler
	public void onMobDeath(EntityDeathEvent e) {
		LivingEntity mob = e.getEntity();
		// Deaths without a player killer are skipped, since file() needs a player to check the
		// Permission.
		if (mob.getKiller() == null) {
			return;
		}
		FileConfiguration f = file("Mob", mob.getType().name(), mob.getKiller(), mob.getLocation());
		if (f == null) {
			return;
		}
		if (!f.getBoolean("Enabled.DefaultMobDrops")) {
			e.getDrops().clear();
		}
		if (!f.getBoolean("Enabled.DefaultMobExpDrop")) {
			e.setDroppedExp(0);
		}
		give(f, "OnMonsterDeath", "%mob%", mob.getKiller(), mob.getLocation());
	}
}

package Drop;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

/**
 * Rewards a player who kills an enabled mob.
 */
public class PlayerKillMobEvent implements Listener {
	public Main plugin;

	public PlayerKillMobEvent(Main instance) {
		plugin = instance;
	}

	@EventHandler
	public void onMobDeath(EntityDeathEvent e) {
		LivingEntity mob = e.getEntity();
		if (mob.getKiller() == null) {
			return;
		}
		FileConfiguration f = Rewards.file(plugin, "Enabled-Mobs", "Mobs/", mob.getType().name(), mob.getKiller(), mob.getWorld(), "Enabled.Mob-Worlds");
		if (f == null) {
			return;
		}
		if (!f.getBoolean("Enabled.DefaultMobDrops")) {
			e.getDrops().clear();
		}
		if (!f.getBoolean("Enabled.DefaultMobExpDrop")) {
			e.setDroppedExp(0);
		}
		Rewards.give(plugin, f, "OnMonsterDeath", "%mob%", mob.getKiller(), mob.getLocation());
	}
}

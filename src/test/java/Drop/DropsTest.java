/*
 * Drives the plug-in through Server with scripted console and player lines, captures what is
 * printed, and reads back the YAML files under a temporary plugins folder. A test's first run()
 * starts the server and later calls reuse it, so permissions, worlds and the loaded config.yml
 * carry over. Mob and block files edited with set() take effect at once, because Rewards.file()
 * loads them on every event.
 */
package Drop;

import static org.junit.Assert.*;

import java.io.*;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.configuration.file.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class DropsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	Server server;

	String run(String... lines) throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Setting server to null makes the next call start a new server over the same folder.
		server = server == null ? Server.start(tmp.getRoot()) : server;
		for (String l : lines) {
			server.line(l);
		}
		System.setOut(stdout);
		// Strips '§' with the character after it and the 'Drops >>> ' text, so assertions compare
		// bare messages.
		return out.toString("UTF-8").replaceAll("§.", "").replace("Drops >>> ", "");
	}

	Object get(String name, String path) {
		return YamlConfiguration.loadConfiguration(new File(tmp.getRoot(), "Drops/" + name)).get(path);
	}

	void set(String name, Object... pathsAndValues) throws IOException {
		File file = new File(tmp.getRoot(), "Drops/" + name);
		FileConfiguration f = YamlConfiguration.loadConfiguration(file);
		// Arguments alternate path and value; an odd count throws on the last index.
		for (int i = 0; i < pathsAndValues.length; i += 2) {
			f.set((String) pathsAndValues[i], pathsAndValues[i + 1]);
		}
		f.save(file);
	}

	@Test
	public void enable() throws Exception {
		run();
		set("Mobs/Zombie.yml", "NumberOfRewards", 1);
		// A fresh start over the same files shows that enabling again keeps the edited
		// NumberOfRewards.
		server = null;
		run();
		assertEquals(List.of("Stone", "Diamond_Ore"), get("config.yml", "Enabled-Blocks"));
		assertEquals("&cLists are empty", get("Translations.yml", "List.Empty"));
		assertEquals("Cave Spider", get("Mobs/Cave_Spider.yml", "InGameName"));
		assertEquals(1, get("Mobs/Zombie.yml", "NumberOfRewards"));
		assertEquals(List.of("world", "enabled_world"), get("Mobs/Zombie.yml", "Enabled.Mob-Worlds"));
		assertEquals(List.of("Iron_pickaxe", "Diamond_pickaxe"), get("Blocks/Stone.yml", "Enabled.Tools"));
	}

	@Test
	public void helpNeedsThePermission() throws Exception {
		String out = run("/drops", "Al /drops list");
		assertTrue(out.contains("[console] /Drops Version - Show"));
		assertTrue(out.endsWith("[Al] You do not have permissions for that !\n"));
	}

	@Test
	public void version() throws Exception {
		assertTrue(run("/drops version").endsWith("version: 1.0\n"));
	}

	@Test
	public void list() throws Exception {
		set("config.yml", "Enabled-Mobs", List.of("Zombie", "Zombie", "Cow"));
		// The duplicated Zombie is listed once.
		assertTrue(run("/drops list").contains("mobs: Zombie, Cow\n"));
		set("config.yml", "Enabled-Mobs", List.of(), "Enabled-Blocks", List.of());
		// The server is already running here, so the emptied lists are checked after /drops
		// reload.
		assertTrue(run("/drops reload", "/drops list").endsWith("Lists are empty\n"));
	}

	@Test
	public void reload() throws Exception {
		run();
		set("config.yml", "Enabled-Mobs", List.of("Cow"));
		set("Translations.yml", "List.EnabledMobs", "On: %mobs%");
		assertTrue(run("/drops reload", "/drops list").contains("On: Cow\n"));
		assertEquals("Cow", get("Mobs/Cow.yml", "InGameName"));
	}

	@Test
	public void unknownWordAndUsage() throws Exception {
		// One unknown word gives the error, a second word is echoed, and text starting '/Drops
		// [Reload' follows; (?s) lets .* span lines.
		assertTrue(run("/drops foo", "/drops foo bar").matches("(?s).*Uknown command\n.* bar\n.*/Drops \\[Reload.*"));
	}

	@Test
	public void tab() throws Exception {
		// Without RandomDrops.Commands the completion list is empty; with it, 're' completes to
		// Reload.
		assertEquals("[Al] tab: []\n[Al] tab: [Reload]\n", run("Al tab /drops re", "Al perm RandomDrops.Commands", "Al tab /drops re"));
	}

	@Test
	public void disableKeepsDiskEdits() throws Exception {
		run();
		set("config.yml", "Enabled-Mobs", List.of("Cow"));
		// Calls onDisable directly to check that it does not write the loaded config over the edit
		// on disk.
		server.plugin.onDisable();
		assertEquals(List.of("Cow"), get("config.yml", "Enabled-Mobs"));
	}

	@Test
	public void kill() throws Exception {
		run();
		set("Mobs/Zombie.yml", "NumberOfRewards", 1, "OnMonsterDeath.Reward.1.Command", "kick %playername%");
		// NumberOfRewards 1 makes the index always 1. Al first lacks RandomDrops.Drops, so the
		// Stick stays and no reward comes; with it, a STICK drops naturally, the message is sent
		// and kick runs as console. The Cow kill and the nether kill, outside Zombie's Mob-Worlds,
		// give nothing.
		assertEquals("Zombie drops [1 STICK] and 5 exp\ndropped 1 STICK in world\n[Al] Al: I killed Zombie and got 1x Stick\n"
				+ "[console] runs: kick Al\nZombie drops [] and 5 exp\nCow drops [] and 1 exp\nZombie drops [] and 5 exp\n",
				run("Al kill Zombie 5 Stick", "Al perm RandomDrops.Drops", "Al kill Zombie 5", "Al kill Cow 1", "Al world nether", "Al kill Zombie 5"));
		set("Mobs/Zombie.yml", "DropItemInNormalWay", false, "Enabled.DefaultMobDrops", false, "Enabled.DefaultMobExpDrop", false);
		// Back in world, the reward goes to the inventory and the mob's own items and exp are
		// cleared.
		assertTrue(run("Al world world", "Al kill Zombie 5 Stick").matches("Al gets 1 STICK\n(?s).*Zombie drops \\[] and 0 exp\n"));
	}

	@Test
	public void breakNeedsATool() throws Exception {
		run("Al perm RandomDrops.Drops");
		set("Blocks/Stone.yml", "NumberOfRewards", 1, "Enabled.DefaultBlockDrops", false);
		// An empty hand is not in Enabled.Tools, so the first break keeps its items and gives
		// nothing; holding Iron_pickaxe gives the reward and stops the block's items.
		assertEquals("Stone drops its items: true\ndropped 1 GOLD_NUGGET in world\n[Al] Al: I destroyed Stone and got 1x Gold_Nugget\n"
				+ "Stone drops its items: false\n", run("Al break Stone", "Al hold Iron_pickaxe", "Al break Stone"));
	}
}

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
		server = server == null ? Server.start(tmp.getRoot()) : server;
		for (String l : lines) {
			server.line(l);
		}
		System.setOut(stdout);
		return out.toString("UTF-8").replaceAll("§.", "").replace("Drops >>> ", "");
	}

	FileConfiguration yml(String name) {
		return YamlConfiguration.loadConfiguration(new File(tmp.getRoot(), "Drops/" + name));
	}

	void set(String name, String path, Object value) throws IOException {
		FileConfiguration f = yml(name);
		f.set(path, value);
		f.save(new File(tmp.getRoot(), "Drops/" + name));
	}

	@Test
	public void enable() throws Exception {
		run();
		set("Mobs/Zombie.yml", "NumberOfRewards", 1);
		server = null;
		run();
		assertEquals("[Stone, Diamond_Ore]", yml("config.yml").getStringList("Enabled-Blocks").toString());
		assertEquals("&cLists are empty", yml("Translations.yml").getString("List.Empty"));
		assertEquals("Cave Spider", yml("Mobs/Cave_Spider.yml").getString("InGameName"));
		assertEquals(1, yml("Mobs/Zombie.yml").getInt("NumberOfRewards"));
		assertEquals("[world, enabled_world]", yml("Mobs/Zombie.yml").getStringList("Enabled.Mob-Worlds").toString());
		assertEquals("[Iron_pickaxe, Diamond_pickaxe]", yml("Blocks/Stone.yml").getStringList("Enabled.Tools").toString());
	}

	@Test
	public void helpNeedsThePermission() throws Exception {
		String out = run("/drops", "Steve /drops list");
		assertTrue(out.contains("[console] /Drops Version - Show"));
		assertTrue(out.contains("[Steve] You do not have"));
		assertFalse(out.contains("[Steve] -="));
	}

	@Test
	public void version() throws Exception {
		assertTrue(run("/drops version").endsWith("Plugin version: 1.0\n"));
	}

	@Test
	public void listShowsEachNameOnce() throws Exception {
		set("config.yml", "Enabled-Mobs", List.of("Zombie", "Zombie", "Cow"));
		assertTrue(run("/drops list").contains("mobs: Zombie, Cow\n"));
		set("config.yml", "Enabled-Mobs", List.of());
		set("config.yml", "Enabled-Blocks", List.of());
		assertTrue(run("/drops reload", "/drops list").endsWith("Lists are empty\n"));
	}

	@Test
	public void reloadReadsConfigFromDisk() throws Exception {
		run();
		set("config.yml", "Enabled-Mobs", List.of("Cow"));
		assertTrue(run("/drops reload", "/drops list").contains("mobs: Cow\n"));
		assertTrue(yml("Mobs/Cow.yml").getBoolean("Enabled.DefaultMobDrops"));
	}

	@Test
	public void unknownWordAndUsage() throws Exception {
		String out = run("/drops foo", "/drops foo bar");
		assertTrue(out.contains("[console] Uknown command\n[console] runs: drops foo bar\n[console] /Drops [Reload"));
	}

	@Test
	public void tabCompletion() throws Exception {
		assertEquals("[Steve] tab: []\n[Steve] tab: [Reload]\n",
				run("Steve tab /drops re", "Steve perm RandomDrops.Commands", "Steve tab /drops re"));
	}

	@Test
	public void disableKeepsDiskEdits() throws Exception {
		run();
		set("config.yml", "Enabled-Mobs", List.of("Cow"));
		server.plugin.onDisable();
		assertEquals("[Cow]", yml("config.yml").getStringList("Enabled-Mobs").toString());
	}

	@Test
	public void kill() throws Exception {
		run();
		set("Mobs/Zombie.yml", "NumberOfRewards", 1);
		set("Mobs/Zombie.yml", "OnMonsterDeath.Reward.1.Command", "give %playername% diamond 1");
		assertEquals("Zombie drops [1 ROTTEN_FLESH] and 5 exp\ndropped 1 STICK in world\n"
				+ "[Steve] Steve: I killed Zombie and got 1x Stick\n[console] runs: give Steve diamond 1\n"
				+ "Zombie drops [1 ROTTEN_FLESH] and 5 exp\nCow drops [] and 1 exp\nZombie drops [] and 5 exp\n",
				run("Steve kill Zombie 5 Rotten_Flesh", "Steve perm RandomDrops.Drops", "Steve kill Zombie 5 Rotten_Flesh",
						"Steve kill Cow 1", "Steve world world_nether", "Steve kill Zombie 5"));
		set("Mobs/Zombie.yml", "DropItemInNormalWay", false);
		set("Mobs/Zombie.yml", "Enabled.DefaultMobDrops", false);
		set("Mobs/Zombie.yml", "Enabled.DefaultMobExpDrop", false);
		assertTrue(run("Steve world world", "Steve kill Zombie 5 Rotten_Flesh").matches("Steve gets 1 STICK\n(?s).*Zombie drops \\[] and 0 exp\n"));
	}

	@Test
	public void breakNeedsATool() throws Exception {
		run("Steve perm RandomDrops.Drops");
		set("Blocks/Stone.yml", "NumberOfRewards", 1);
		set("Blocks/Stone.yml", "Enabled.DefaultBlockDrops", false);
		assertEquals("Stone drops its items: true\ndropped 1 GOLD_NUGGET in world\n[Steve] Steve: I destroyed Stone and got 1x Gold_Nugget\n"
				+ "Stone drops its items: false\n", run("Steve break Stone", "Steve hold Iron_pickaxe", "Steve break Stone"));
	}
}

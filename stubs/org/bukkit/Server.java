// Stand-in server API, and the start: it enables the plug-in of plugin.yml and runs the README's lines.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final PluginManager pluginManager = new PluginManager();
	final Map<String, Command> commands = new HashMap<>();
	final Map<String, Player> players = new HashMap<>();
	/**
	 * The console is a Player that passes every permission check; in Bukkit it is a
	 * ConsoleCommandSender, not a Player.
	 */
	final Player console = new Player("console", null) {
		public boolean hasPermission(String name) { return true; }
	};
	public JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		Server server = start(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String l = in.readLine(); l != null && !l.equals("stop"); l = in.readLine()) {
			server.line(l);
		}
		server.plugin.onDisable();
	}

	public static Server start(File plugins) throws Exception {
		FileConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
		String name = yml.getString("name");
		Server server = new Server();
		for (Object c : ((Map<?, ?>) yml.get("commands")).keySet()) {
			server.commands.put(c.toString().toLowerCase(), new Command(c.toString(), yml.getString("commands." + c + ".usage")));
		}
		server.plugin = (JavaPlugin) Class.forName(yml.getString("main")).getConstructor().newInstance();
		server.plugin.init(server, new PluginDescriptionFile(name, yml.getString("version")), new File(plugins, name));
		server.pluginManager.plugins.put(name, server.plugin);
		server.plugin.onEnable();
		return server;
	}

	public PluginManager getPluginManager() { return pluginManager; }
	public CommandSender getConsoleSender() { return console; }
	public Command getPluginCommand(String name) { return commands.get(name.toLowerCase()); }

	public boolean dispatchCommand(CommandSender sender, String line) {
		// Echoes 'runs: ' and the line to the sender first, which Bukkit's dispatchCommand does
		// not do.
		sender.sendMessage("runs: " + line);
		String[] w = line.split(" ");
		Command c = getPluginCommand(w[0]);
		if (c != null && !c.executor.onCommand(sender, c, w[0], Arrays.copyOfRange(w, 1, w.length))) {
			// Sends the usage text as it stands; Bukkit replaces <command> in it with the label.
			sender.sendMessage(c.usage);
		}
		return c != null;
	}

	static Material material(String name) { return Material.valueOf(name.toUpperCase()); }

	public void line(String l) throws Exception {
		String[] a = l.split(" ", -1);
		Player p = l.startsWith("/") ? console : players.computeIfAbsent(a[0], n -> new Player(n, new World("world")));
		if (l.startsWith("/") || a[1].startsWith("/")) {
			dispatchCommand(p, l.substring(l.indexOf('/') + 1));
			return;
		}
		switch (a[1]) {
		case "tab" -> {
			Command c = getPluginCommand(a[2].substring(1));
			p.sendMessage("tab: " + ((TabCompleter) c.executor).onTabComplete(p, c, a[2], Arrays.copyOfRange(a, 3, a.length)));
		}
		case "perm" -> p.permissions.add(a[2]);
		case "world" -> p.world = new World(a[2]);
		case "hold" -> p.mainHand = new ItemStack(material(a[2]), 1);
		case "kill" -> {
			List<ItemStack> drops = new ArrayList<>(Arrays.stream(a, 4, a.length).map(i -> new ItemStack(material(i), 1)).toList());
			EntityDeathEvent e = new EntityDeathEvent(new LivingEntity(EntityType.valueOf(a[2].toUpperCase()), p.world, p), drops, Integer.parseInt(a[3]));
			pluginManager.callEvent(e);
			System.out.println(a[2] + " drops " + drops + " and " + e.droppedExp + " exp");
		}
		case "break" -> {
			BlockBreakEvent e = new BlockBreakEvent(new Block(material(a[2]), p.world), p);
			pluginManager.callEvent(e);
			System.out.println(a[2] + " drops its items: " + e.dropItems);
		}
		}
	}
}

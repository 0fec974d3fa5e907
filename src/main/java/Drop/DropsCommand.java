/*
 * Handles the /Drops command and its tab completion, answering senders with messages built from
 * the plugin's Translations file. Every branch needs the RandomDrops.Commands permission. With no
 * arguments it prints help, while Reload, Version and List are matched case-insensitively on the
 * first argument. Reload re-reads config.yml and rebuilds the translation, mob and block files
 * through Main, and List prints the enabled mobs and blocks from config.yml. Each message is the
 * Prefix entry, a space and a translated line with its placeholder replaced.
 */
package Drop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.util.StringUtil;

public class DropsCommand implements CommandExecutor, TabCompleter {
	/**
	 * Shared with Main, whose TranslationsFile and config must already be loaded before any
	 * command runs.
	 */
	public Main plugin;

	public DropsCommand(Main instance) {
		plugin = instance;
	}

	/**
	 * Scratch lists reused by each List call; they are cleared first so entries from an earlier
	 * call don't pile up.
	 */
	ArrayList<String> mobs = new ArrayList<>();
	ArrayList<String> blocks = new ArrayList<>();

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		// The two permission branches cover every sender, so the empty-argument case always
		// returns here and args[0] below is never read on an empty array.
		if (args.length == 0) {
			if (!s.hasPermission("RandomDrops.Commands")) {
				s.sendMessage(Colors.chat(plugin.TranslationsFile.getString("Prefix") + " "
						+ plugin.TranslationsFile.getString("NoPermissions")));
				return true;
			} else if (s.hasPermission("RandomDrops.Commands")) {
				s.sendMessage(Colors.chat(plugin.TranslationsFile.getString("Prefix") + " "
						+ plugin.TranslationsFile.getString("Words.Help")));
				s.sendMessage("");
				s.sendMessage(Colors.chat(plugin.TranslationsFile.getString("Prefix") + " "
						+ plugin.TranslationsFile.getString("Help.Version").replaceAll("%command%", "/Drops Version")));
				s.sendMessage(Colors.chat(plugin.TranslationsFile.getString("Prefix") + " "
						+ plugin.TranslationsFile.getString("Help.Reload").replaceAll("%command%", "/Drops Reload")));
				return true;
			}
		}
		if (args[0].equalsIgnoreCase("Reload")) {
			if (!s.hasPermission("RandomDrops.Commands")) {
				s.sendMessage(Colors.chat(plugin.TranslationsFile.getString("Prefix") + " "
						+ plugin.TranslationsFile.getString("NoPermissions")));
				return true;
			}
			s.sendMessage(Colors.chat(plugin.TranslationsFile.getString("Prefix") + " "
					+ plugin.TranslationsFile.getString("Words.Reload")));
			s.sendMessage("");
			// Reads config.yml from disk before LoadMobs and LoadBlocks run, so the per-mob and per-block
			// files are built from the edited lists, not the ones in memory.
			plugin.getServer().getPluginManager().getPlugin(plugin.getDescription().getName()).reloadConfig();
			// Writes the just-read config back to disk before the per-mob and per-block files are
			// built from it.
			plugin.saveConfig();
			plugin.TranslationsLoading();
			plugin.LoadMobs();
			plugin.LoadBlocks();
			s.sendMessage(Colors.chat(plugin.TranslationsFile.getString("Prefix") + " "
					+ plugin.TranslationsFile.getString("Config.Reloaded")));
			return true;
		}
		if (args[0].equalsIgnoreCase("Version")) {
			if (!s.hasPermission("RandomDrops.Commands")) {
				s.sendMessage(Colors.chat(plugin.TranslationsFile.getString("Prefix") + " "
						+ plugin.TranslationsFile.getString("NoPermissions")));
				return true;
			}
			s.sendMessage(Colors.chat(plugin.TranslationsFile.getString("Prefix") + " "
					+ plugin.TranslationsFile.getString("Words.Version")));
			s.sendMessage("");
			s.sendMessage(Colors.chat(plugin.TranslationsFile.getString("Prefix") + " "
					+ plugin.TranslationsFile.getString("Version").replaceAll("%version%", plugin.getDescription().getVersion())));
			return true;
		}
		if (args[0].equalsIgnoreCase("List")) {
			if (!s.hasPermission("RandomDrops.Commands")) {
				s.sendMessage(Colors.chat(plugin.TranslationsFile.getString("Prefix") + " "
						+ plugin.TranslationsFile.getString("NoPermissions")));
				return true;
			}
			s.sendMessage(Colors.chat(plugin.TranslationsFile.getString("Prefix") + " "
					+ plugin.TranslationsFile.getString("Words.Lists")));
			s.sendMessage("");
			// Copies each list without duplicates, keeping first-seen order: an Enabled-Mobs list
			// of Zombie, Zombie, Creeper prints "Zombie, Creeper".
			this.mobs.clear();
			for (String w : this.plugin.getConfig().getStringList("Enabled-Mobs")) {
				if (!this.mobs.contains(w)) {
					this.mobs.add(w);
				}
			}
			this.blocks.clear();
			for (String w : this.plugin.getConfig().getStringList("Enabled-Blocks")) {
				if (!this.blocks.contains(w)) {
					this.blocks.add(w);
				}
			}
			if (!this.mobs.isEmpty()) {
				s.sendMessage(Colors.chat(plugin.TranslationsFile.getString("Prefix") + " "
						+ plugin.TranslationsFile.getString("List.EnabledMobs").replaceAll("%mobs%", StringUtils.join(this.mobs, ", "))));
			}
			if (!this.blocks.isEmpty()) {
				s.sendMessage(Colors.chat(plugin.TranslationsFile.getString("Prefix") + " "
						+ plugin.TranslationsFile.getString("List.EnabledBlocks").replaceAll("%blocks%", StringUtils.join(this.blocks, ", "))));
			}
			// The empty message is sent only when both lists are empty; if either has entries,
			// only its own line is shown.
			if ((this.mobs.isEmpty()) && (this.blocks.isEmpty())) {
				s.sendMessage(Colors.chat(plugin.TranslationsFile.getString("Prefix") + " "
						+ plugin.TranslationsFile.getString("List.Empty")));
				return true;
			}
			return true;
		}
		// Reached only when args[0] names no known subcommand. A single unknown word gets the
		// UknownCommand message, while two or more arguments return false, which Bukkit answers
		// with the command's usage text.
		switch (args.length) {
		case 0:
		case 1:
			if ((args[0].equalsIgnoreCase("Reload")) || (args[0].equalsIgnoreCase("Version"))
					|| (args[0].equalsIgnoreCase("List"))) {
				break;
			}
			s.sendMessage(Colors.chat(plugin.TranslationsFile.getString("Prefix") + " "
					+ plugin.TranslationsFile.getString("UknownCommand")));
			return true;
		case 2:
		case 3:
		case 4:
		case 5:
		default:
			return false;
		}
		return false;
	}

	private static final List<String> ALL = Arrays.asList(new String[] { "Reload", "Version", "List" });

	@Override
	public List<String> onTabComplete(CommandSender s, Command cmd, String alias, String[] args) {
		List<String> completions = new ArrayList<>();
		if ((cmd.getName().equalsIgnoreCase("Drops")) && (args.length == 1) && (s.hasPermission("RandomDrops.Commands"))) {
			// Prefix match ignoring case over the three subcommands, so "re" gives Reload and an
			// empty argument gives all three; other argument positions get an empty list.
			completions.addAll(StringUtil.copyPartialMatches(args[0], ALL, new ArrayList<>()));
		}
		return completions;
	}
}

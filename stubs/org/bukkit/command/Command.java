// Stand-in server API.
package org.bukkit.command;

import java.util.List;

/** A command of plugin.yml, run by the executor that its plug-in sets. */
public class Command {
	final String name, usage;
	CommandExecutor executor;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() { return name; }

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	/** When the executor returns false, the sender gets the usage line. */
	public void execute(CommandSender sender, String label, String[] args) {
		if (!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(usage);
		}
	}

	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		return executor instanceof TabCompleter t ? t.onTabComplete(sender, this, alias, args) : List.of();
	}
}

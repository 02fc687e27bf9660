package org.bukkit.command;

/** Stand-in for a Bukkit plugin command: its usage from plugin.yml and the executor the plugin sets. */
public class Command {

	private final String usage;
	private CommandExecutor executor;

	public Command(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void execute(CommandSender sender, String label, String[] args) {
		if(!executor.onCommand(sender, this, label, args)) {
			// A null usage throws here; Bukkit defaults the usage to "/" plus the command name.
			sender.sendMessage(usage.replace("<command>", label));
		}
	}

}

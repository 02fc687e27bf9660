package org.bukkit;

import org.bukkit.command.CommandSender;

/** Stand-in for Bukkit's static entry point: the running stand-in server and its console. */
public final class Bukkit {

	static Server server;
	private static final CommandSender console = new CommandSender("Console");

	/**
	 * Returns the server, unlike Bukkit, which returns a BukkitScheduler.
	 */
	public static Server getScheduler() {
		return server;
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

}

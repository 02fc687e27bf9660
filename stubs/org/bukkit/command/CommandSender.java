package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Bukkit command sender: prints what it is sent after its name, and keeps it. */
public class CommandSender {

	public final String name;
	public final List<String> received = new ArrayList<>();

	public CommandSender(String name) {
		this.name = name;
	}

	public void sendMessage(String message) {
		received.add(message);
		System.out.println(name + ": " + message);
	}

}

/*
 * hasPermission here checks only the constructor's names, unlike Bukkit, where operators and
 * permission defaults also grant permissions.
 */
package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.command.CommandSender;

/** Stand-in for a Bukkit player: it is its own location, world and spigot() view. */
public class Player extends CommandSender {

	public double x, y, z;
	public long time;
	public boolean online;
	private final List<String> permissions;

	public Player(String name, String... permissions) {
		super(name);
		this.permissions = Arrays.asList(permissions);
	}

	public boolean isOnline() {
		return online;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public Player getLocation() {
		return this;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public Player getWorld() {
		return this;
	}

	public long getTime() {
		return time;
	}

	public Player spigot() {
		return this;
	}

	public void sendMessage(ChatMessageType type, BaseComponent... message) {
		sendMessage("[" + type + "] " + BaseComponent.toLegacyText(message));
	}

}

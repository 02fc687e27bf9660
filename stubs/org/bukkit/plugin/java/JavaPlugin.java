/*
 * A key missing from config.yml gives false, null or a NullPointerException here, unlike Bukkit,
 * which falls back to the plugin's bundled config.yml.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's JavaPlugin: its config is config.yml in the data folder the server gives it. */
public abstract class JavaPlugin {

	private Server server;
	private File configFile;
	private Map<String, Object> config;

	public void init(Server server, File dataFolder) {
		this.server = server;
		configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return server.commands.get(name);
	}

	public void saveDefaultConfig() {
		if(configFile.exists()) { return; }
		configFile.getParentFile().mkdirs();
		try {
			Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
		}catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	// The plugin is its own config, read once from config.yml.
	public JavaPlugin getConfig() {
		try {
			if(config == null) { config = new Yaml().load(Files.newInputStream(configFile.toPath())); }
		}catch(IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}

	public boolean getBoolean(String key) {
		return Boolean.TRUE.equals(config.get(key));
	}

	public int getInt(String key) {
		return ((Number) config.get(key)).intValue();
	}

	public String getString(String key) {
		return (String) config.get(key);
	}

}

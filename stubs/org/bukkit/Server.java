/*
 * Time passes here only when tick is called, unlike a real Bukkit server, which ticks on its own.
 */
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for a Minecraft server: loads the plugin, fires join and quit, runs commands and a tick clock. */
public class Server {

	private final File pluginsFolder;
	public final Map<String, Command> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	// Each timer's next tick and period
	private final Map<Runnable, long[]> timers = new HashMap<>();
	private long ticks;

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.server = this;
	}

	public JavaPlugin load() throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, values) ->
			commands.put(name, new Command(values.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Returns the server itself, while Bukkit returns a separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
		timers.put(task, new long[] {ticks + delay, period});
	}

	public void tick(long count) {
		for(long end = ticks + count; ticks < end; ticks++) {
			timers.forEach((task, times) -> {
				if(times[0] == ticks) {
					task.run();
					times[0] += times[1];
				}
			});
		}
	}

	public void join(Player player) throws Exception {
		player.online = true;
		fire(new PlayerJoinEvent(player));
	}

	public void quit(Player player) throws Exception {
		player.online = false;
		fire(new PlayerQuitEvent(player));
	}

	private void fire(Object event) throws Exception {
		for(Listener listener : listeners) {
			for(Method method : listener.getClass().getMethods()) {
				// Handlers match by exact parameter class and their priority is ignored, whereas
				// Bukkit calls handlers in priority order.
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public void command(CommandSender sender, String line) {
		String[] words = line.split(" ");
		commands.get(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		server.load();
		Player steve = new Player("Steve", "coords.xyz", "coords.coord");
		Player alex = new Player("Alex");
		server.join(steve);
		server.join(alex);
		steve.x = 10.5;
		steve.y = 70;
		steve.z = -3.5;
		steve.time = 18500;
		server.command(steve, "coord");
		server.command(alex, "coord");
		server.command(steve, "xyz");
		server.tick(41);
		server.command(steve, "xyz");
		server.quit(alex);
		server.tick(40);
	}

}

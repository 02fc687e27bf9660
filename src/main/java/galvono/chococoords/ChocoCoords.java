/*
 * Sends each player in a shared set an action-bar HUD built from a configured template, filled
 * with their block coordinates, a 12-hour clock and a Day/Night word taken from world ticks.
 * onEnable loads the config, registers the join/quit listener and two commands, then starts a
 * repeating task that walks playerList. playerList is static and is also changed by the listener
 * and the xyz command.
 */
package galvono.chococoords;

import galvono.chococoords.commands.Coord;
import galvono.chococoords.commands.OnJoin;
import galvono.chococoords.commands.Xyz;

import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class ChocoCoords extends JavaPlugin implements Listener {
	
	private static ChocoCoords instance;
	public static HashSet<Player> playerList = new HashSet<Player>();
	/**
	 * Read once at enable; the join listener checks it to decide whether to add players
	 * automatically.
	 */
	public static boolean show_xyz;

	public void onEnable() {
		instance = this;
		
		// Writes the bundled config only when none exists, so the reads below find their keys.
		saveDefaultConfig();
		
		show_xyz = getConfig().getBoolean("show_xyz");
		
		getServer().getPluginManager().registerEvents(new OnJoin(), this);
		registerCommands();
		update();
	}

	
	public void registerCommands() {
		getCommand("xyz").setExecutor(new Xyz());
		getCommand("coord").setExecutor(new Coord());
	}
	

	public void update() {
		int updateTime = getConfig().getInt("update");
		// The period is the "update" setting times 20 ticks, so update: 2 sends the HUD every 40
		// ticks; the first run has no delay.
		Bukkit.getScheduler().runTaskTimer(this, new Runnable() {
			// Runs on the main server thread, where join, quit and the command change the same set.
			public void run() {
				for(Player p : playerList) {
					if(p != null && p.isOnline()) {
						sendActionBar(p);
					}
				}
				
			}
		}, 0, updateTime*20L);
	}
	
	
	public void sendActionBar(Player p) {
		
		String xyz = getConfig().getString("xyz");
		
		xyz = xyz.replace("{x}", String.valueOf(getX(p)));
		xyz = xyz.replace("{y}", String.valueOf(getY(p)));
		xyz = xyz.replace("{z}", String.valueOf(getZ(p)));
		
		xyz = xyz.replace("{time}", getTime(p));
		xyz = xyz.replace("{daynight}", getDayNight(p));
		
		p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(hex(xyz)));
	}
	
	
    public static String hex(String message) {
        // Turns each #rrggbb into &x&r&r&g&g&b&b before translating the & codes
        String toTranslate;
        Pattern pattern = Pattern.compile("#[a-fA-F0-9]{6}");
        Matcher matcher = pattern.matcher(message);

        while (matcher.find()) {
            toTranslate = message.substring(matcher.start(), matcher.end());
            String replaceSharp = toTranslate.replace('#', 'x');

            char[] chars = replaceSharp.toCharArray();

            StringBuilder builder = new StringBuilder("");
            for (char c : chars) {
                builder.append("&" + c);
            }

            // For "#ff0000" the match becomes "&x&f&f&0&0&0&0", and replace swaps every copy of
            // that code at once.
            message = message.replace(toTranslate, builder.toString());
            // The string has changed length, so the matcher is rebuilt and scanning restarts from
            // the start.
            matcher = pattern.matcher(message);
        }


        return ChatColor.translateAlternateColorCodes('&', message);
    }
	
	public String getTime(Player player) {
		// Tick 0 is 6:00, so six is added; ticks 0..23999 give hours 6..29, which convert12 folds
		// into 1..12, e.g. tick 18000 gives 24, shown as 12.
		int hours = getHour(player)+6;
		int minutes = getMinute(player);
		
		hours = Math.abs(hours);
		hours = convert12(hours);
		
		// Tick 7000 gives hour 13, folded to 1, and minute 0, shown as "01:00".
		return ((hours < 10 ? "0" : "") + hours) + ":" + ((minutes < 10 ? "0" : "") + minutes);
	}
	
	
    String getDayNight(Player player) {
		return getDayNight(getHour(player));
	}
	
	int getHour(Player player) {
		return (int)player.getWorld().getTime() / 1000;
	}
	
	int convert12(int hours) {
		if(hours == 13) { return 1; }
		if(hours == 14) { return 2; }
		if(hours == 15) { return 3; }
		if(hours == 16) { return 4; }
		if(hours == 17) { return 5; }
		if(hours == 18) { return 6; }
		if(hours == 19) { return 7; }
		if(hours == 20) { return 8; }
		if(hours == 21) { return 9; }
		if(hours == 22) { return 10; }
		if(hours == 23) { return 11; }
		if(hours == 24) { return 12; }
		if(hours == 25) { return 1; }
		if(hours == 26) { return 2; }
		if(hours == 27) { return 3; }
		if(hours == 28) { return 4; }
		if(hours == 29) { return 5; }
		return hours;
	}
	
	
	// An in-game hour lasts 50 real seconds; scale those to 60 minutes
	int getMinute(Player player) {
		int seconds = (int) (player.getWorld().getTime()/20L);
		// One hour is 1000 ticks, or 50 seconds; tick 1030 is 51 seconds, 51%50=1, times 1.2
		// truncates to 1, so minutes run 0..58.
		return (int) (seconds%50*1.2);
	}

	/**
	 * Takes the unshifted tick hour: 12 through 22 give "Night", anything else "Day", which is
	 * 18:00 to 04:59 on the shown clock.
	 */
	String getDayNight(int hours) {
		String dayState = "";
		if(hours < 23 && hours > 11) {
			if(hours >= 12 || hours < 23) {
				dayState = "Night";
			}
		}else {
			dayState = "Day";
		}
		return dayState;
	}
	
	
	public static int getX(Player player) {
		return player.getLocation().getBlockX();
	}
	
	public static int getY(Player player) {
		return player.getLocation().getBlockY();
	}
	
	public static int getZ(Player player) {
		return player.getLocation().getBlockZ();
	}
	
	
	public void log(String message) {
		Bukkit.getConsoleSender().sendMessage(message);
	}

	public static ChocoCoords getInstance() {
		return instance;
	}
	
}

/*
 * Runs the plugin on the stub server in a temporary plugins folder and checks what each sender
 * receives. start clears the static playerList and the shared console inbox, which outlive one
 * test, and resets Steve's position and time.
 */
package galvono.chococoords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ChocoCoordsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	private final CommandSender console = Bukkit.getConsoleSender();
	private final Player steve = new Player("Steve", "coords.xyz", "coords.coord");
	private final Player alex = new Player("Alex");

	@Before
	public void start() {
		ChocoCoords.playerList.clear();
		console.received.clear();
		server = new Server(folder.getRoot());
		steve.x = 10.5;
		steve.y = 70;
		steve.z = -3.5;
		steve.time = 18500;
	}

	@Test
	public void joinedPlayerGetsHudEveryUpdateUntilQuit() throws Exception {
		server.load();
		server.join(steve);
		server.tick(41);
		// Steve's 10.5 and -3.5 show as 10 and -4, so coordinates are floored rather than rounded
		// or cut toward zero.
		String hud = "[ACTION_BAR] " + ChocoCoords.hex("&7X &f10 &7Y &f70 &7Z &f-4 &8| #ffaa0012:30 &eNight");
		assertEquals(Arrays.asList(hud, hud), steve.received);
		server.quit(steve);
		assertFalse(ChocoCoords.playerList.contains(steve));
	}

	@Test
	public void xyzTogglesHudWhenJoinDoesNotList() throws Exception {
		// With show_xyz false, joining adds no one to the HUD, as the silent first 20 ticks show;
		// xyz '{x}' reduces the HUD to the X value.
		Files.write(new File(folder.newFolder("ChocoCoords"), "config.yml").toPath(), "show_xyz: false\nupdate: 1\nxyz: '{x}'\n".getBytes());
		server.load();
		server.join(steve);
		server.join(alex);
		server.tick(20);
		server.command(steve, "xyz");
		// Only these 20 ticks, between enabling and disabling, yield an action-bar line.
		server.tick(20);
		server.command(steve, "xyz");
		server.tick(20);
		// Alex lacks coords.xyz and hears nothing, while the console gets the usage text /xyz.
		server.command(alex, "xyz");
		server.command(console, "xyz");
		assertEquals(Arrays.asList(ChocoCoords.hex("&8[&c&l!&r&8] &fXyz HUD &aEnabled"), "[ACTION_BAR] §f10",
				ChocoCoords.hex("&8[&c&l!&r&8] &fXyz HUD &cDisabled")), steve.received);
		assertEquals(Arrays.asList(), alex.received);
		assertEquals(Arrays.asList("/xyz"), console.received);
	}

	@Test
	public void coordTellsBlockPosition() throws Exception {
		server.load();
		server.command(steve, "coord");
		server.command(alex, "coord");
		server.command(console, "coord");
		assertEquals(Arrays.asList(ChocoCoords.hex("&8[&c&l!&r&8] &fX: &a10 &fY: &a70 &fZ: &a-4")), steve.received);
		assertEquals(Arrays.asList(), alex.received);
		assertEquals(Arrays.asList("/coord"), console.received);
	}

	@Test
	public void clockDayNightColourAndLogRules() throws Exception {
		ChocoCoords plugin = (ChocoCoords) server.load();
		long[] ticks = {0, 6000, 11999, 12000, 18500, 23999};
		// Each tick pairs with the text at its index, probing the day-night switch at 12000 and
		// the last tick before 24000.
		String[] shown = {"06:00 Day", "12:00 Day", "05:58 Day", "06:00 Night", "12:30 Night", "05:58 Day"};
		for(int i = 0; i < ticks.length; i++) {
			alex.time = ticks[i];
			assertEquals(shown[i], plugin.getTime(alex) + " " + plugin.getDayNight(alex));
		}
		// A hex colour becomes §x plus § before each of its six digits, and &l becomes §l.
		assertEquals("§x§f§f§0§0§0§0red §lbold", ChocoCoords.hex("#ff0000red &lbold"));
		plugin.log("hello");
		assertEquals(Arrays.asList("hello"), console.received);
	}

}

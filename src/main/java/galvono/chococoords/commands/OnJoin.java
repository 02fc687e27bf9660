/*
 * Adds each joining player to ChocoCoords.playerList when show_xyz is on, and removes them from it
 * when they quit.
 */
package galvono.chococoords.commands;

import galvono.chococoords.ChocoCoords;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class OnJoin implements Listener {
	
	@EventHandler(priority = EventPriority.LOWEST)
	public void onJoin(PlayerJoinEvent e) {
		if(!ChocoCoords.show_xyz) { return; }
		if(!ChocoCoords.playerList.contains(e.getPlayer())) {
			ChocoCoords.playerList.add(e.getPlayer());
		}
	}
	@EventHandler(priority = EventPriority.LOWEST)
	public void onQuit(PlayerQuitEvent e) {
		// Removal does not check show_xyz, so players added by the xyz command are dropped too.
		if(ChocoCoords.playerList.contains(e.getPlayer())) {
			ChocoCoords.playerList.remove(e.getPlayer());
		}
	}

}

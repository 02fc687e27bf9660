/*
 * Toggles the sender's HUD by adding them to or removing them from ChocoCoords.playerList, with a
 * colored reply.
 */
package galvono.chococoords.commands;

import galvono.chococoords.ChocoCoords;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Xyz implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			// Returning true stops Bukkit from printing usage text when the permission is missing.
			if(!player.hasPermission("coords.xyz")) { return true; }
			if(!ChocoCoords.playerList.contains(player)) {
				ChocoCoords.playerList.add(player);
				player.sendMessage(ChocoCoords.hex("&8[&c&l!&r&8] &fXyz HUD &aEnabled"));
			}else {
				player.sendMessage(ChocoCoords.hex("&8[&c&l!&r&8] &fXyz HUD &cDisabled"));
				ChocoCoords.playerList.remove(player);
			}
			return true;
		}
		// Senders that are not players, such as the console, get false, so Bukkit shows the usage.
		return false;
	}

 

}

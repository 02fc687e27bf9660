/*
 * Answers the coord command by sending a permitted player their X, Y and Z from ChocoCoords in one
 * coloured chat line.
 */
package galvono.chococoords.commands;

import galvono.chococoords.ChocoCoords;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Coord implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(!player.hasPermission("coords.coord")) { return true; }
			player.sendMessage(ChocoCoords.hex("&8[&c&l!&r&8] &fX: &a" + ChocoCoords.getX(player)
					+ " &fY: &a" + ChocoCoords.getY(player) + " &fZ: &a" + ChocoCoords.getZ(player)));
			return true;
		}
		// Returning false makes the command reply with its usage text, which is how the console is
		// answered.
		return false;
	}

}

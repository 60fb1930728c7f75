/*
 * Command handler that takes any command it is given and acts on neither its sender nor its
 * arguments.
 */
package me.DalleZa.xEssentials;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class EconCommands implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		// Returning true tells Bukkit the command was handled, so Bukkit sends no usage message.
		return true;
	}

}

// Stand-in for the Bukkit API: a player or the console, who types commands and receives messages.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String name);

	String getName();
}

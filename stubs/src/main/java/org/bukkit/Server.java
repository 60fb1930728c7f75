// Stand-in for a Bukkit server (no registry serves one): it runs one plug-in, keeps the players and hands them the
// plug-in's messages, and passes typed commands to the plug-in as a server does.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final Logger logger = Logger.getLogger("Server");
	private final PluginManager pluginManager = new PluginManager();
	/** Every name the server has seen, online or not, by its lower-case form. */
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final File pluginsFolder;
	private JavaPlugin plugin;
	/** Every message the console has received, oldest first. */
	public final List<String> consoleMessages = new ArrayList<String>();
	public final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			consoleMessages.add(message);
			System.out.println("CONSOLE <- " + message);
		}

		public boolean hasPermission(String name) { return true; }

		public String getName() { return "CONSOLE"; }
	};

	/** A server whose plug-ins keep their data under folder/plugins. */
	public Server(File folder) {
		pluginsFolder = new File(folder, "plugins");
		Bukkit.setServer(this);
	}

	public Logger getLogger() { return logger; }

	public PluginManager getPluginManager() { return pluginManager; }

	/** The online player of that exact name, else the online player with the shortest name that starts with it. */
	public Player getPlayer(String name) {
		Player found = null;
		for(Player player : players.values()) {
			if(!player.isOnline()) continue;
			if(player.getName().equalsIgnoreCase(name)) return player;
			if(player.getName().toLowerCase().startsWith(name.toLowerCase()) && (found == null || player.getName().length() < found.getName().length())) found = player;
		}
		return found;
	}

	public Player getOfflinePlayer(String name) { return players.computeIfAbsent(name.toLowerCase(), key -> new Player(name)); }

	/** Sends the message to every online player and the console. */
	public void broadcastMessage(String message) {
		for(Player player : players.values()) {
			if(player.isOnline()) player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	/** Loads the plug-in from its jar (or classes folder) and enables it. */
	public void load(File file) throws Exception {
		plugin = JavaPlugin.load(file, pluginsFolder);
		logger.info("Enabling " + plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion());
		plugin.onEnable();
	}

	public void stop() {
		logger.info("Disabling " + plugin.getDescription().getName());
		plugin.onDisable();
	}

	/** Brings the player online, unless the name is banned (then null). */
	public Player join(String name, boolean op) {
		Player player = getOfflinePlayer(name);
		if(player.isBanned()) {
			logger.info(name + " may not join: banned from this server");
			return null;
		}
		if(op) player.setOp(true);
		player.online = true;
		logger.info(name + " joined the game");
		return player;
	}

	/** Runs a typed line such as "/heal Bob": only a command that plugin.yml declares reaches the plug-in. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
		for(String name : plugin.getDescription().getCommands().keySet()) {
			if(!name.equalsIgnoreCase(words[0])) continue;
			try {
				plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
			} catch(Throwable e) {
				sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
				logger.log(Level.SEVERE, "Exception executing command '" + line + "' in " + plugin.getDescription().getName(), e);
			}
			return;
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}
}

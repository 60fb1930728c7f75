/*
 * Bukkit plugin entry point that sets up its configuration and event listener when enabled and
 * answers a fixed set of administrative chat commands. On enable it logs a tagged message, writes
 * default config values to disk and registers a SignListener; on disable it only logs. Every
 * command goes through onCommand, which refuses non-player senders and then tests the command name
 * against a chain of blocks, each guarded by its own xessentials permission. Most blocks act on
 * the sender when no argument is given, or on the online player named by the first argument, and
 * message both. The only shared values are the static prefix and the punishOp config flag that ban
 * reads.
 */
package me.DalleZa.xEssentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Extends JavaPlugin, so Bukkit creates one instance and calls its lifecycle and command methods.
 * It also implements Listener, but onEnable registers a separate SignListener instead of this
 * object, and no handler methods appear here.
 */
public class Core extends JavaPlugin implements Listener {
	/**
	 * Chat-coloured tag put in front of the enable and disable log lines. Being public, static and
	 * not final, it is one value shared by every reader, and reassigning it changes every later
	 * use.
	 */
	public static String prefix = ChatColor.GRAY + "[" + ChatColor.DARK_BLUE + "xEssentials" + ChatColor.GRAY + "]";
	@Override
	public void onEnable() {
		// Logs through the server's logger rather than the plugin's own getLogger(), so the line
		// gets no automatic plugin-name tag; the prefix supplies that tag instead.
		Bukkit.getServer().getLogger().info(prefix + " has been enabled!");
		// copyDefaults(true) merges any default keys supplied with the plugin into the loaded
		// configuration without overwriting values already set. saveConfig then writes the merged
		// result to the data folder, so it must come after the copy for a fresh file to contain
		// the defaults.
		getConfig().options().copyDefaults(true);
		saveConfig();
		// Registers a new SignListener owned by this plugin, so Bukkit drops its handlers when the
		// plugin is disabled.
		Bukkit.getServer().getPluginManager().registerEvents(new SignListener(), this);
	}
	@Override
	public void onDisable() {
		// Only logs; Bukkit itself unregisters this plugin's listeners when it disables the
		// plugin.
		Bukkit.getServer().getLogger().info(prefix + " has been disabled!");
	}
	/**
	 * Handles every command this plugin owns. Bukkit passes the registered command in cmd, so
	 * cmd.getName() is the same whichever alias was typed, while commandLabel, unused here, holds
	 * the typed form. Every path that finishes normally returns true, so Bukkit never prints a
	 * command's usage text.
	 */
	public boolean onCommand (CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// This check runs before any command is matched, so the console and command blocks cannot
		// use even the forms that act on a named player. The cast just below relies on it.
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "Only players can send commands!");
			return true;
		}
		Player p = (Player) sender;
		// Captured for every command, but read only by the no-argument form of clear.
		PlayerInventory pi = p.getInventory();
		// The ten flyspeed-N blocks differ only in the value. Level N is stored as N/10, so
		// flyspeed-3 gives 0.3F, and level 10 is written as 1F, the top of the -1 to 1 range
		// Bukkit accepts for fly speed.
		if(cmd.getName().equalsIgnoreCase("flyspeed-1")) {
			// All ten flyspeed levels, flymode-enable and flymode-disable share the
			// xessentials.flyspeed permission. Here sender and p are the same object, so either
			// one can be checked.
			if(!(sender.hasPermission("xessentials.flyspeed"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			// With no argument the sender's own speed changes, and only the sender is messaged.
			if(args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Your flying speed was set to " + ChatColor.BLUE + "1");
				p.setFlySpeed(0.1F);
				return true;
			}
			// Only args[0] is read, and any further words are ignored. This test is always true
			// when reached, because the zero-argument case has already returned.
			if(args.length > 0) {
				// getPlayer(String) searches only online players and returns null when none
				// matches. An offline or unknown name therefore ends in the error message below,
				// not in an exception.
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				// The target and the sender each get a message, so a player who names themselves
				// receives both.
				target.setFlySpeed(0.1F);
				target.sendMessage(ChatColor.GOLD + "Your fly speed was set to " + ChatColor.BLUE + "1");
				p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s fly speed to " + ChatColor.BLUE + "1");
				return true;
			}
		}
		// Same shape as flyspeed-1 with 0.2F. Nothing factors the pattern out, so a change to it
		// has to be repeated in all ten blocks.
		if(cmd.getName().equalsIgnoreCase("flyspeed-2")) {
			if(!(sender.hasPermission("xessentials.flyspeed"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Your flying speed was set to " + ChatColor.BLUE + "2");
				p.setFlySpeed(0.2F);
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				target.setFlySpeed(0.2F);
				target.sendMessage(ChatColor.GOLD + "Your fly speed was set to " + ChatColor.BLUE + "2");
				p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s fly speed to " + ChatColor.BLUE + "2");
				return true;
			}
		}
		if(cmd.getName().equalsIgnoreCase("flyspeed-3")) {
			if(!(sender.hasPermission("xessentials.flyspeed"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Your flying speed was set to " + ChatColor.BLUE + "3");
				p.setFlySpeed(0.3F);
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				target.setFlySpeed(0.3F);
				target.sendMessage(ChatColor.GOLD + "Your fly speed was set to " + ChatColor.BLUE + "3");
				p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s fly speed to " + ChatColor.BLUE + "3");
				return true;
			}
		}
		if(cmd.getName().equalsIgnoreCase("flyspeed-4")) {
			if(!(sender.hasPermission("xessentials.flyspeed"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Your flying speed was set to " + ChatColor.BLUE + "4");
				p.setFlySpeed(0.4F);
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				target.setFlySpeed(0.4F);
				target.sendMessage(ChatColor.GOLD + "Your fly speed was set to " + ChatColor.BLUE + "4");
				p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s fly speed to " + ChatColor.BLUE + "4");
				return true;
			}
		}
		if(cmd.getName().equalsIgnoreCase("flyspeed-5")) {
			if(!(sender.hasPermission("xessentials.flyspeed"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Your flying speed was set to " + ChatColor.BLUE + "5");
				p.setFlySpeed(0.5F);
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				target.setFlySpeed(0.5F);
				target.sendMessage(ChatColor.GOLD + "Your fly speed was set to " + ChatColor.BLUE + "5");
				p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s fly speed to " + ChatColor.BLUE + "5");
				return true;
			}
		}
		if(cmd.getName().equalsIgnoreCase("flyspeed-6")) {
			if(!(sender.hasPermission("xessentials.flyspeed"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Your flying speed was set to " + ChatColor.BLUE + "6");
				p.setFlySpeed(0.6F);
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				target.setFlySpeed(0.6F);
				target.sendMessage(ChatColor.GOLD + "Your fly speed was set to " + ChatColor.BLUE + "6");
				p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s fly speed to " + ChatColor.BLUE + "6");
				return true;
			}
		}
		if(cmd.getName().equalsIgnoreCase("flyspeed-7")) {
			if(!(sender.hasPermission("xessentials.flyspeed"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Your flying speed was set to " + ChatColor.BLUE + "7");
				p.setFlySpeed(0.7F);
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				target.setFlySpeed(0.7F);
				target.sendMessage(ChatColor.GOLD + "Your fly speed was set to " + ChatColor.BLUE + "7");
				p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s fly speed to " + ChatColor.BLUE + "7");
				return true;
			}
		}
		if(cmd.getName().equalsIgnoreCase("flyspeed-8")) {
			if(!(sender.hasPermission("xessentials.flyspeed"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Your flying speed was set to " + ChatColor.BLUE + "8");
				p.setFlySpeed(0.8F);
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				target.setFlySpeed(0.8F);
				target.sendMessage(ChatColor.GOLD + "Your fly speed was set to " + ChatColor.BLUE + "8");
				p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s fly speed to " + ChatColor.BLUE + "8");
				return true;
			}
		}
		if(cmd.getName().equalsIgnoreCase("flyspeed-9")) {
			if(!(sender.hasPermission("xessentials.flyspeed"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Your flying speed was set to " + ChatColor.BLUE + "9");
				p.setFlySpeed(0.9F);
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				target.setFlySpeed(0.9F);
				target.sendMessage(ChatColor.GOLD + "Your fly speed was set to " + ChatColor.BLUE + "9");
				p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s fly speed to " + ChatColor.BLUE + "9");
				return true;
			}
		}
		if(cmd.getName().equalsIgnoreCase("flyspeed-10")) {
			if(!(sender.hasPermission("xessentials.flyspeed"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Your flying speed was set to " + ChatColor.BLUE + "10");
				p.setFlySpeed(1F);
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				target.setFlySpeed(1F);
				target.sendMessage(ChatColor.GOLD + "Your fly speed was set to " + ChatColor.BLUE + "10");
				p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s fly speed to " + ChatColor.BLUE + "10");
				return true;
			}
		}
		// gmc, gms and gma each set one fixed mode under xessentials.gamemode. Here the target
		// case sits in an else branch, unlike the speed blocks, but the effect is the same because
		// the null case returns first.
		if(cmd.getName().equalsIgnoreCase("gmc")) {
			if(!(sender.hasPermission("xessentials.gamemode"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Your gamemode was set to: " + ChatColor.BLUE + "Creative");
				p.setGameMode(GameMode.CREATIVE);
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				else{
					target.setGameMode(GameMode.CREATIVE);
					target.sendMessage(ChatColor.GOLD + "Your gamemode was set to: " + ChatColor.BLUE + "Creative");
					p.sendMessage(ChatColor.GOLD + "You have changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s gamemode to " + ChatColor.BLUE + "creative");
					return true;
				}
			}
		}
		// Same as gmc, with GameMode.SURVIVAL.
		if(cmd.getName().equalsIgnoreCase("gms")) {
			if(!(sender.hasPermission("xessentials.gamemode"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Your gamemode was set to: " + ChatColor.BLUE + "Survival");
				p.setGameMode(GameMode.SURVIVAL);
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				else{
					target.setGameMode(GameMode.SURVIVAL);
					target.sendMessage(ChatColor.GOLD + "Your gamemode was set to: " + ChatColor.BLUE + "Survival");
					p.sendMessage(ChatColor.GOLD + "You have changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s gamemode to " + ChatColor.BLUE + "survival");
					return true;
				}
			}
		}
		// Same as gmc, with GameMode.ADVENTURE. gmt below cycles through these same three modes.
		if(cmd.getName().equalsIgnoreCase("gma")) {
			if(!(sender.hasPermission("xessentials.gamemode"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Your gamemode was set to: " + ChatColor.BLUE + "Adventure");
				p.setGameMode(GameMode.ADVENTURE);
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				else{
					target.setGameMode(GameMode.ADVENTURE);
					target.sendMessage(ChatColor.GOLD + "Your gamemode was set to: " + ChatColor.BLUE + "Adventure");
					p.sendMessage(ChatColor.GOLD + "You have changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s gamemode to " + ChatColor.BLUE + "adventure");
					return true;
				}
			}
		}
		// heal fills both health and food to 20. The int 20 is widened to the double that
		// setHealth takes. It is a constant and is not read from the player's maximum health.
		if(cmd.getName().equalsIgnoreCase("heal")) {
			if(!(sender.hasPermission("xessentials.heal"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			// With no argument the sender is healed. Health and food are set before the message is
			// sent, the reverse of the speed commands' order.
			if(args.length == 0) {
				p.setHealth(20);
				p.setFoodLevel(20);
				p.sendMessage(ChatColor.GOLD + "You have been healed!");
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				target.setHealth(20);
				target.setFoodLevel(20);
				target.sendMessage(ChatColor.GOLD + "You have been healed!");
				p.sendMessage(ChatColor.GOLD + target.getName() + " has been healed!");
				return true;
			}
		}
		// feed sets only the food level to 20 and leaves health unchanged, so it is the food half
		// of heal under a permission of its own.
		if(cmd.getName().equalsIgnoreCase("feed")) {
			if(!(sender.hasPermission("xessentials.feed"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.setFoodLevel(20);
				p.sendMessage(ChatColor.GOLD + "You have been fed!");
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				target.setFoodLevel(20);
				target.sendMessage(ChatColor.GOLD + "You have been fed!");
				p.sendMessage(ChatColor.BLUE + target.getName() + ChatColor.GOLD + " has been fed!");
				return true;
			}
		}
		// The no-argument form clears the inventory captured as pi before dispatch; the target
		// form fetches the target's inventory at this point. The sender's message goes out before
		// the clear, while the target is told after it.
		if(cmd.getName().equalsIgnoreCase("clear")) {
			if(!(sender.hasPermission("xessentials.clear"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Your inventory was cleared!");
				pi.clear();
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				target.getInventory().clear();
				target.sendMessage(ChatColor.GOLD + "Your inventory was cleared!");
				p.sendMessage(ChatColor.GOLD + "You have cleared " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s inventory!");
				return true;
			}
		}
		// When no online player matches, the name is treated as an offline player.
		// getOfflinePlayer(String) returns an object for any name, even one that has never joined,
		// so this branch always reports success and grants op to that name.
		if(cmd.getName().equalsIgnoreCase("op")) {
			if(!(sender.hasPermission("xessentials.op"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				// op always needs a name; there is no self form.
				p.sendMessage(ChatColor.RED + "Please specify a player to op.");
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					// Player is offline
					OfflinePlayer offlineTarget = Bukkit.getOfflinePlayer(args[0]);
					p.sendMessage (ChatColor.GOLD + "Opped " + ChatColor.BLUE + offlineTarget.getName());
					offlineTarget.setOp(true);
					return true;
				}
				// An online target is told directly. The offline branch has nobody to message, so
				// there only the sender is told.
				target.setOp(true);
				target.sendMessage(ChatColor.GOLD + "You have been opped");
				p.sendMessage(ChatColor.GOLD + "You have opped "  + ChatColor.BLUE + target.getName());
				return true;
			}
		}
		// deop mirrors op with setOp(false) and uses the same xessentials.op permission, so anyone
		// who can op can also deop, including through the offline-name fallback.
		if(cmd.getName().equalsIgnoreCase("deop")) {
			if(!(sender.hasPermission("xessentials.op"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.RED + "Please specify a player to op.");
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					// Player is offline
					OfflinePlayer offlineTarget = Bukkit.getOfflinePlayer(args[0]);
					p.sendMessage (ChatColor.GOLD + "Deopped " + ChatColor.BLUE + offlineTarget.getName());
					offlineTarget.setOp(false);
					return true;
				}
				target.setOp(false);
				target.sendMessage(ChatColor.GOLD + "You have been deopped");
				p.sendMessage(ChatColor.GOLD + "You have deopped "  + ChatColor.BLUE + target.getName());
				return true;
			}
		}
		// kick looks only among online players, and an unknown name is echoed back in the error.
		// After a successful kick this block has no return of its own and ends at the method's
		// final return true.
		if(cmd.getName().equalsIgnoreCase("kick")) {
			if(!(sender.hasPermission("xessentials.kick"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.RED + "Please specify a player to kick");
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
			    if(target == null){
			        p.sendMessage(ChatColor.RED + args[0] + " is not online");
			        return true;
			    }
			    // The kick reason names the sender. The target's name is still read from the same
			    // Player object after the kick for the broadcast, which every online player
			    // receives, and the sender then gets a private confirmation as well.
			    target.kickPlayer("Kicked by " + p.getName());
			    Bukkit.broadcastMessage(ChatColor.BLUE + p.getName() + ChatColor.GOLD + " has kicked " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + " from the server!");
				p.sendMessage(ChatColor.GOLD + "You have kicked " + ChatColor.BLUE + target.getName());
			}
		}
		// The ten walkspeed-N blocks use the same N/10 mapping as flyspeed, with level 10 stored
		// as 1F. Bukkit's default walk speed is 0.2F, so walkspeed-2 restores the normal pace and
		// walkspeed-1 halves it.
		if(cmd.getName().equalsIgnoreCase("walkspeed-1")) {
			// Guarded by xessentials.walkspeed, which is separate from the fly speed permission.
			if(!(sender.hasPermission("xessentials.walkspeed"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Your walking speed was set to " + ChatColor.BLUE + "1");
				p.setWalkSpeed(0.1F);
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				target.setWalkSpeed(0.1F);
				target.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + "1");
				p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s walk speed to " + ChatColor.BLUE + "1");
				return true;
			}
		}
		if(cmd.getName().equalsIgnoreCase("walkspeed-2")) {
			if(!(sender.hasPermission("xessentials.walkspeed"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Your walking speed was set to " + ChatColor.BLUE + "2");
				p.setWalkSpeed(0.2F);
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				target.setWalkSpeed(0.2F);
				target.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + "2");
				p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s walk speed to " + ChatColor.BLUE + "2");
				return true;
			}
		}
		if(cmd.getName().equalsIgnoreCase("walkspeed-3")) {
			if(!(sender.hasPermission("xessentials.walkspeed"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Your walking speed was set to " + ChatColor.BLUE + "3");
				p.setWalkSpeed(0.3F);
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				target.setWalkSpeed(0.3F);
				target.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + "3");
				p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s walk speed to " + ChatColor.BLUE + "3");
				return true;
			}
		}
		if(cmd.getName().equalsIgnoreCase("walkspeed-4")) {
			if(!(sender.hasPermission("xessentials.walkspeed"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + "4");
				p.setWalkSpeed(0.4F);
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				target.setWalkSpeed(0.4F);
				target.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + "4");
				p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s walk speed to " + ChatColor.BLUE + "4");
				return true;
			}
		}
		if(cmd.getName().equalsIgnoreCase("walkspeed-5")) {
			if(!(sender.hasPermission("xessentials.walkspeed"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + "5");
				p.setWalkSpeed(0.5F);
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				target.setWalkSpeed(0.5F);
				target.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + "5");
				p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s walk speed to " + ChatColor.BLUE + "5");
				return true;
			}
		}
		if(cmd.getName().equalsIgnoreCase("walkspeed-6")) {
			if(!(sender.hasPermission("xessentials.walkspeed"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + "6");
				p.setWalkSpeed(0.6F);
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				target.setWalkSpeed(0.6F);
				target.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + "6");
				p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s walk speed to " + ChatColor.BLUE + "6");
				return true;
			}
		}
		if(cmd.getName().equalsIgnoreCase("walkspeed-7")) {
			if(!(sender.hasPermission("xessentials.walkspeed"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + "7");
				p.setWalkSpeed(0.7F);
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				target.setWalkSpeed(0.7F);
				target.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + "7");
				p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s walk speed to " + ChatColor.BLUE + "7");
				return true;
			}
		}
		if(cmd.getName().equalsIgnoreCase("walkspeed-8")) {
			if(!(sender.hasPermission("xessentials.walkspeed"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + "8");
				p.setWalkSpeed(0.8F);
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				target.setWalkSpeed(0.8F);
				target.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + "8");
				p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s walk speed to " + ChatColor.BLUE + "8");
				return true;
			}
		}
		if(cmd.getName().equalsIgnoreCase("walkspeed-9")) {
			if(!(sender.hasPermission("xessentials.walkspeed"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + "9");
				p.setWalkSpeed(0.9F);
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				target.setWalkSpeed(0.9F);
				target.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + "9");
				p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s walk speed to " + ChatColor.BLUE + "9");
				return true;
			}
		}
		// Level 10 stores 1F, the highest walk speed Bukkit accepts.
		if(cmd.getName().equalsIgnoreCase("walkspeed-10")) {
			if(!(sender.hasPermission("xessentials.walkspeed"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + "10");
				p.setWalkSpeed(1F);
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				target.setWalkSpeed(1F);
				target.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + "10");
				p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s walk speed to " + ChatColor.BLUE + "10");
				return true;
			}
		}
		// oxygen sets remaining air, which Bukkit counts in ticks, so 300 is 15 seconds at 20
		// ticks per second. The value is fixed and is not read from the player's maximum air.
		if(cmd.getName().equalsIgnoreCase("oxygen")) {
			if(!(sender.hasPermission("xessentials.oxygen"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "You oxygen was restored!");
				p.setRemainingAir(300);
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				target.setRemainingAir(300);
				target.sendMessage(ChatColor.GOLD + "Your oxygen was refilled!");
				p.sendMessage(ChatColor.GOLD + "You refilled " + ChatColor.BLUE  + target.getName() + ChatColor.GOLD + "'s oxygen");
				return true;
			}
		}
		// ban handles online and offline targets differently. For an offline name the checks run
		// in order: op status with the punishOp setting, then existing ban, then whitelist.
		// Example: an offline op with punishOp true is banned at once, skipping the ban and
		// whitelist checks and with no broadcast; an already banned non-op gets the "already
		// banned" error.
		if(cmd.getName().equalsIgnoreCase("ban")) {
			if(!(sender.hasPermission("xessentials.ban"))) {
				p.sendMessage(ChatColor.RED + "Invalid permissions!");
				return true;
			}
			// A ban always needs a name; there is no self form.
			if(args.length == 0) {
				p.sendMessage(ChatColor.RED + "Please specify a player to ban");
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					// Player is offline
					OfflinePlayer offlineTarget = Bukkit.getOfflinePlayer(args[0]);
					// getOfflinePlayer returns an object even for a name that has never joined.
					// Such a name is neither op nor whitelisted, so it passes these checks and
					// gets banned.
					if(offlineTarget.isOp()) {
						// getBoolean gives false when punishOp is missing from both the saved file
						// and any defaults, so ops are protected unless the setting is turned on.
						if(getConfig().getBoolean("punishOp")) {
							p.sendMessage(ChatColor.GOLD + "You have banned " + ChatColor.BLUE + offlineTarget.getName());
							offlineTarget.setBanned(true);
							return true;
						}
						else{
							p.sendMessage(ChatColor.RED + "Ban Exception: Player is op, and punishOp is set to false");
							return true;
						}
					}
					else{
						// On the non-op path an existing ban is tested before the whitelist, so a
						// banned player who is also whitelisted sees the ban error.
						if(offlineTarget.isBanned()) {
							p.sendMessage(ChatColor.RED + "Ban Exception: Player is already banned!");
							return true;
						}
						else{
							if(offlineTarget.isWhitelisted()) {
								p.sendMessage(ChatColor.RED + "Ban Exception: Player is on whitelist!");
								return true;
							}
							else{
								// Only this non-op offline path broadcasts the ban to the server;
								// the op path tells only the sender.
								p.sendMessage(ChatColor.GOLD + "You have banned " + ChatColor.BLUE + offlineTarget.getName());
								Bukkit.broadcastMessage(ChatColor.BLUE + p.getName() + ChatColor.GOLD + " has banned " + ChatColor.BLUE + offlineTarget.getName());
								offlineTarget.setBanned(true);
								return true;
							}
						}
					}
				}
				else{
					// An online target is banned with no op, ban-state or whitelist checks, then
					// kicked. This path has no return and reaches the final return true.
					p.sendMessage(ChatColor.GOLD + "You have banned " + ChatColor.BLUE + target.getName());
					// The broadcast and setBanned run before the kick, so the ban is recorded
					// while the player is still connected, and the kick reason names the sender.
					Bukkit.broadcastMessage(ChatColor.BLUE + p.getName() + ChatColor.GOLD + " has banned " + ChatColor.BLUE + target.getName());
					target.setBanned(true);
					target.kickPlayer("Banned by " + p.getName());
				}
			}
		}
		// unban shares xessentials.ban and runs no checks. Any name, online or not, is set as
		// unbanned and the change is broadcast, even if the player was never banned.
		if(cmd.getName().equalsIgnoreCase("unban")) {
			if(!(sender.hasPermission("xessentials.ban"))) {
				p.sendMessage(ChatColor.RED + "Invalid permissions!");
				return true;
			}
			if(args.length == 0) {
				p.sendMessage(ChatColor.RED + "Please specify a player to unban");
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					// Player is offline
					OfflinePlayer offlineTarget = Bukkit.getOfflinePlayer(args[0]);
					p.sendMessage(ChatColor.GOLD + "You have unbanned " + ChatColor.BLUE + offlineTarget.getName());
					Bukkit.broadcastMessage(ChatColor.BLUE + p.getName() + ChatColor.GOLD + " has unbanned " + ChatColor.BLUE + offlineTarget.getName());
					offlineTarget.setBanned(false);
					return true;
				}
				else{
					p.sendMessage(ChatColor.GOLD + "You have unbanned " + ChatColor.BLUE + target.getName());
					Bukkit.broadcastMessage(ChatColor.BLUE + p.getName() + ChatColor.GOLD + " has unbanned " + ChatColor.BLUE + target.getName());
					target.setBanned(false);
					return true;
				}
			}
		}
		// Gated by xessentials.flyspeed rather than xessentials.fly. Flight is allowed before the
		// flying flag is set, because Bukkit rejects making a player fly while flight is not allowed.
		if(cmd.getName().equalsIgnoreCase("flymode-enable")) {
			if(!(sender.hasPermission("xessentials.flyspeed"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Flying: " + ChatColor.BLUE + "Enabled");
				p.setAllowFlight(true);
				p.setFlying(true);
				
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				target.setAllowFlight(true);
				target.setFlying(true);
				target.sendMessage(ChatColor.GOLD + "Flying: " + ChatColor.BLUE + "Enabled");
				p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s flymode was changed!");
				return true;
			}
		}
		// Only the flying flag is cleared and allow flight stays on, so the player drops out of
		// flight but can take off again. fly, by contrast, clears both flags.
		if(cmd.getName().equalsIgnoreCase("flymode-disable")) {
			if(!(sender.hasPermission("xessentials.flyspeed"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "Flying: " + ChatColor.BLUE + "Disabled");
				p.setFlying(false);
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Could not find player!");
					return true;
				}
				target.setFlying(false);
				target.sendMessage(ChatColor.GOLD + "Flying: " + ChatColor.BLUE + "Disabled");
				p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s flymode was changed!");
				return true;
			}
		}
		// fly is the toggle form and uses its own xessentials.fly permission, while flymode-enable
		// and flymode-disable use xessentials.flyspeed.
		if(cmd.getName().equalsIgnoreCase("fly")) {
			if(!(sender.hasPermission("xessentials.fly"))){
	    		p.sendMessage(ChatColor.RED + "Invalid permissions!");
	    		return true;
	    	}
			if(args.length == 0) {
				// Toggles on whether flight is allowed. Both the allow flag and the flying flag are
				// changed together.
				if(p.getAllowFlight()){
					p.setAllowFlight(false);
					p.setFlying(false);
					p.sendMessage(ChatColor.GOLD + "Flying: " + ChatColor.BLUE + "Disabled");
				}
				else if(!p.getAllowFlight()){
					p.setAllowFlight(true);
					p.setFlying(true);
					p.sendMessage(ChatColor.GOLD + "Flying: " + ChatColor.BLUE + "Enabled");
				}
				return true;
			}
			// The lookup sits outside the length test. args[0] exists here because the
			// zero-argument case has already returned.
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if(args.length > 0) {
				if(target == null) {
					p.sendMessage(ChatColor.RED + "Please specify a player");
					return true;
				}
				// Toggling a target messages only the target; the sender gets no confirmation on
				// either branch.
				if(target.getAllowFlight()) {
					target.setAllowFlight(false);
					target.setFlying(false);
					target.sendMessage(ChatColor.GOLD + "Flying: " + ChatColor.BLUE + "Disabled");
					return true;
				}
				// Reached only when the branch above did not return, so this condition always
				// holds here.
				if(!target.getAllowFlight()){
					target.setAllowFlight(true);
					target.setFlying(true);
					target.sendMessage(ChatColor.GOLD + "Flying: " + ChatColor.BLUE + "Enabled");
					return true;
				}
			}
		}
		// gamemodecheck reports the mode of the sender or of a named online player. Only Creative,
		// Survival and Adventure produce a message. Any other GameMode value falls through every
		// branch, and the method ends silently at its final return true.
		if(cmd.getName().equalsIgnoreCase("gamemodecheck")){
			if(!(sender.hasPermission("xessentials.gamemode"))) {
				p.sendMessage(ChatColor.RED + "Invalid permissions!");
				return true;
			}
			// With no argument the sender's own mode is reported to the sender.
			if(args.length == 0){
				if(p.getGameMode() == GameMode.CREATIVE){
					p.sendMessage(ChatColor.GOLD + "Your gamemode is currently " + ChatColor.BLUE + "Creative");
					return true;
				}
				else if(p.getGameMode() == GameMode.SURVIVAL){
					p.sendMessage(ChatColor.GOLD + "Your gamemode is currently " + ChatColor.BLUE + "Survival");
					return true;
				}
				else if(p.getGameMode() == GameMode.ADVENTURE){
					p.sendMessage(ChatColor.GOLD + "Your gamemode is currently " + ChatColor.BLUE + "Adventure");
					return true;
				}
			}
			if(args.length > 0){
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null){
					p.sendMessage(ChatColor.RED + "That player is not online!");
					return true;
				}
				// The result is sent to the sender.
				if(target.getGameMode() == GameMode.CREATIVE){
					p.sendMessage(ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s gamemode is currently " + ChatColor.BLUE + "Creative");
					return true;
				}
				else if(target.getGameMode() == GameMode.SURVIVAL){
					p.sendMessage(ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s gamemode is currently " + ChatColor.BLUE + "Survival");
					return true;
				}
				else if(target.getGameMode() == GameMode.ADVENTURE){
					p.sendMessage(ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s gamemode is currently " + ChatColor.BLUE + "Adventure");
					return true;
				}
			}
		}
		// gmt cycles Creative to Survival, Survival to Adventure and Adventure back to Creative.
		// Example: a player in Survival moves to Adventure. The tests are separate ifs, but each
		// one returns after its change, so a call advances exactly one step.
		if(cmd.getName().equalsIgnoreCase("gmt")){
			if(!(sender.hasPermission("xessentials.gamemode"))) {
				p.sendMessage(ChatColor.RED + "Invalid permissions!");
				return true;
			}
			if(args.length == 0){
				// In the no-argument form the sender is told the new mode just before it is
				// applied.
				if(p.getGameMode() == GameMode.CREATIVE){
					p.sendMessage(ChatColor.GOLD + "Your gamemode was set to " + ChatColor.BLUE + "Survival");
					p.setGameMode(GameMode.SURVIVAL);
					return true;
				}
				if(p.getGameMode() == GameMode.SURVIVAL){
					p.sendMessage(ChatColor.GOLD + "Your gamemode was set to " + ChatColor.BLUE + "Adventure");
					p.setGameMode(GameMode.ADVENTURE);
					return true;
				}
				if(p.getGameMode() == GameMode.ADVENTURE){
					p.sendMessage(ChatColor.GOLD + "Your gamemode was set to " + ChatColor.BLUE + "Creative");
					p.setGameMode(GameMode.CREATIVE);
					return true;
				}
			}
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if(target == null){
				p.sendMessage(ChatColor.RED + "Player is not online!");
				return true;
			}
			// With a name, only the target is told the new mode; the sender gets no confirmation.
			if(target.getGameMode() == GameMode.CREATIVE){
				target.sendMessage(ChatColor.GOLD + "Your gamemode was set to " + ChatColor.BLUE + "Survival");
				target.setGameMode(GameMode.SURVIVAL);
				return true;
			}
			if(target.getGameMode() == GameMode.SURVIVAL){
				target.sendMessage(ChatColor.GOLD + "Your gamemode was set to " + ChatColor.BLUE + "Adventure");
				target.setGameMode(GameMode.ADVENTURE);
				return true;
			}
			if(target.getGameMode() == GameMode.ADVENTURE){
				target.sendMessage(ChatColor.GOLD + "Your gamemode was set to " + ChatColor.BLUE + "Creative");
				target.setGameMode(GameMode.CREATIVE);
				return true;
			}
		}
		// Uses xessentials.speed, a permission distinct from both the flyspeed and walkspeed
		// permissions. Both speeds are set to level 1, as flyspeed-1 and walkspeed-1 set them.
		if(cmd.getName().equalsIgnoreCase("speedreset")){
			if(!(sender.hasPermission("xessentials.speed"))){
				p.sendMessage(ChatColor.RED + "Invalid permissions!");
				return true;
			}
			// Resets the sender's own fly and walk speeds and confirms both in one message.
			if(args.length == 0){
				p.setFlySpeed(0.1F);
				p.setWalkSpeed(0.1F);
				p.sendMessage(ChatColor.GOLD + "Your" + ChatColor.BLUE + " Walk " + ChatColor.GOLD + "and" + ChatColor.BLUE + " Fly " + ChatColor.GOLD + "speeds were set to " + ChatColor.BLUE + "1");
				return true;
			}
			if(args.length > 0) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null){
					p.sendMessage(ChatColor.RED + "Player is not online!");
					return true;
				}
				// Fly speed is set before walk speed. The target is told who made the reset, and
				// the sender gets a short success message.
				target.setFlySpeed(0.1F);
				target.setWalkSpeed(0.1F);
				target.sendMessage(ChatColor.BLUE + p.getName() + ChatColor.GOLD + " has reset your fly speed!");
				p.sendMessage(ChatColor.GREEN + "Success!");
				return true;
			}
		}
		// teleport moves the sender to the named online player's location. It never moves another
		// player, and the target is not told.
		if(cmd.getName().equalsIgnoreCase("teleport")){
			if(!(sender.hasPermission("xessentials.tp"))){
				p.sendMessage(ChatColor.RED + "Invalid permissions!");
				return true;
			}
			if(args.length == 0){
				// Without a name there is nothing to teleport to, so the command stops here.
				p.sendMessage(ChatColor.RED + "Specify a player to teleport to!");
				return true;
			}
			if(args.length > 0){
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null){
					p.sendMessage(ChatColor.RED + "Player is not online!");
					return true;
				}
				// The location is read at this moment, so the sender arrives where the target
				// stood when the command ran.
				p.teleport(target.getLocation());
				p.sendMessage(ChatColor.GOLD + "Teleporting...");
				return true;
			}
		}
		// Reached when no block returned: after a kick, after banning an online player, for
		// gamemodecheck or gmt with a mode outside the three handled, and for a command name that
		// matches no block. Returning true keeps Bukkit from printing usage text in these cases.
		return true;
	}

}

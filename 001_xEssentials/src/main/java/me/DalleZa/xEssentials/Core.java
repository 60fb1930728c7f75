package me.DalleZa.xEssentials;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class. Every command it handles goes through the single onCommand below, which picks
 * a branch by command name. Each branch returns true, so Bukkit never prints the plugin.yml usage
 * text.
 */
public class Core extends JavaPlugin implements Listener {
	
	String loggerPrefix = "[xEssentials]";
	
	//ArrayList section
	ArrayList<String> muted = new ArrayList<String>();
	ArrayList<String> frozen = new ArrayList<String>();
	ArrayList<String> tpexception = new ArrayList<String>();
	ArrayList<String> afk = new ArrayList<String>();
	ArrayList<String> flying = new ArrayList<String>();
	ArrayList<String> god = new ArrayList<String>();
	
	@Override
	public void onEnable() {
		Bukkit.getServer().getLogger().info(loggerPrefix+" Enabled");
		// Copies the bundled config defaults into any missing keys, then writes config.yml. Later
		// reads of punishOp, announcePunishment, afkColor and afkOthers then find a value.
		getConfig().options().copyDefaults(true);
		this.saveConfig();
		Bukkit.getServer().getPluginManager().registerEvents(new SignListener(), this);
		new Updater(this, 79264, this.getFile(), Updater.UpdateType.DEFAULT, true);
		SettingsManager.getInstance().setup(this);
	}
	
	@Override
	public void onDisable() {
		Bukkit.getServer().getLogger().info(loggerPrefix+" Disabled");
	}
	
	/**
	 * cmd.getName() is the registered name, not the alias typed, so aliases reach the same branch.
	 * Only args[0] is ever read, and any further arguments are ignored.
	 */
	public boolean onCommand(CommandSender sender,Command cmd,String commandLabel,String[] args) {
		if(cmd.getName().equalsIgnoreCase("gmc")) {	//Set Creative	(Format: "/gmc or /gmc [Player]") 
			if(sender.hasPermission("xessentials.gmc")) {	//Check for Premission "xessentials.gmc" and see if they have it
				if(args.length == 0) {	//If there is no argument (/gmc) then...
					if(sender instanceof Player) {	//Check for Console, as it will have an extra option
						Player p = (Player) sender;
						p.sendMessage(ChatColor.GOLD+"Your gamemode was changed to "+ChatColor.BLUE+"Creative");
						p.setGameMode(GameMode.CREATIVE);
						return true;
					} else {	//If Console then....
						sender.sendMessage(ChatColor.RED+"Console can't gamemode itself! Please specify a player!");
						return true;
					}
				} else if(args.length >= 1) {	///gmc [Player] added so must be some where past here
					// getPlayer matches online players only, and may match a name prefix. So
					// target can be a different name than args[0], and a null result means nobody
					// matching is online.
					Player target = Bukkit.getServer().getPlayer(args[0]);	//Get the target player...
					if(target != null) {	//Check if they are online
						target.setGameMode(GameMode.CREATIVE);	//Set to Creative
						target.sendMessage(ChatColor.GOLD+"Your gamemode was changed to "+ChatColor.BLUE+"Creative"+ChatColor.GOLD+" by "+ChatColor.GREEN+sender.getName());
						return true;
					} else {	//If there not online (Leave them in peace)
						sender.sendMessage(ChatColor.RED+args[0]+" is offline!");
						return true;
					}
				}
				return true;
			} else {	//If they dont have permission
				sender.sendMessage(ChatColor.RED+"You don't have permission!");
				return true;
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("gms")) {	//Set Survival	(Format: "/gms or /gms [Player]") 
			if(sender.hasPermission("xessentials.gms")) {	//Check for Premission "xessentials.gms" and see if they have it
				if(args.length == 0) {	//If there is no argument (/gms) then...
					if(sender instanceof Player) {	//Check for Console, as it will have an extra option
						Player p = (Player) sender;
						p.sendMessage(ChatColor.GOLD+"Your gamemode was changed to "+ChatColor.BLUE+"Survival");
						p.setGameMode(GameMode.SURVIVAL);
						return true;
					} else {	//If Console then....
						sender.sendMessage(ChatColor.RED+"Console can't gamemode itself! Please specify a player!");
						return true;
					}
				} else if(args.length >= 1) {	///gms [Player] added so must be some where past here
					Player target = Bukkit.getServer().getPlayer(args[0]);	//Get the target player...
					if(target != null) {	//Check if they are online
						target.setGameMode(GameMode.SURVIVAL);	//Set to Survival
						target.sendMessage(ChatColor.GOLD+"Your gamemode was changed to "+ChatColor.BLUE+"Survival"+ChatColor.GOLD+" by "+ChatColor.GREEN+sender.getName());
						return true;
					} else {	//If there not online (Leave them in peace)
						sender.sendMessage(ChatColor.RED+args[0]+" is offline!");
						return true;
					}
				}
				return true;
			} else {	//If they dont have permission
				sender.sendMessage(ChatColor.RED+"You don't have permission!");
				return true;
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("gma")) {	//Set Adventure	(Format: "/gma or /gma [Player]") 
			if(sender.hasPermission("xessentials.gma")) {	//Check for Premission "xessentials.gma" and see if they have it
				if(args.length == 0) {	//If there is no argument (/gma) then...
					if(sender instanceof Player) {	//Check for Console, as it will have an extra option
						Player p = (Player) sender;
						p.sendMessage(ChatColor.GOLD+"Your gamemode was changed to "+ChatColor.BLUE+"Adventure");
						p.setGameMode(GameMode.ADVENTURE);
						return true;
					} else {	//If Console then....
						sender.sendMessage(ChatColor.RED+"Console can't gamemode itself! Please specify a player!");
						return true;
					}
				} else if(args.length >= 1) {	///gma [Player] added so must be some where past here
					Player target = Bukkit.getServer().getPlayer(args[0]);	//Get the target player...
					if(target != null) {	//Check if they are online
						target.setGameMode(GameMode.ADVENTURE);	//Set to Adventure
						target.sendMessage(ChatColor.GOLD+"Your gamemode was changed to "+ChatColor.BLUE+"Adventure"+ChatColor.GOLD+" by "+ChatColor.GREEN+sender.getName());
						return true;
					} else {	//If there not online (Leave them in peace)
						sender.sendMessage(ChatColor.RED+args[0]+" is offline!");
						return true;
					}
				}
				return true;
			} else {	//If they dont have permission
				sender.sendMessage(ChatColor.RED+"You don't have permission!");
				return true;
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("heal")) {	//Heal you or someone else (Format: "/heal or /heal [Player]")
			if(sender.hasPermission("xessentials.heal")) {	//Check for premission
				if(args.length == 0) {	//no [Player] argument, so heal themselves
					if(sender instanceof Player) {	//Check for Console, as it will have an extra option
						Player p = (Player) sender;
						p.sendMessage(ChatColor.GOLD+"You have been healed");
						// 20.0 is the default maximum health, which is 10 hearts.
						p.setHealth(20.0D);
						return true;
					} else {	//If Console then....
						sender.sendMessage(ChatColor.RED+"Console can't heal itself! Please specify a player!");
						return true;
					}
				} else if(args.length >= 1) {	///heal [Player] added, so some were past here
					Player target = Bukkit.getServer().getPlayer(args[0]);	//Get whos appose to get healed...
					if(target != null) {	//Check if they are online
						target.setHealth(20.0D);	//Heal
						target.sendMessage(ChatColor.GOLD+"You have been healed by "+ChatColor.GREEN+sender.getName());
						return true;
					} else {	//If there not online (Leave them in peace)
						sender.sendMessage(ChatColor.RED+args[0]+" is offline!");
						return true;
					}
				}
				return true;
			} else {	//If they dont have permission
				sender.sendMessage(ChatColor.RED+"You don't have permission!");
				return true;
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("feed")) {	//Feed you or someone else (Format: "/feed or /feed [Player]")
			if(sender.hasPermission("xessentials.feed")) {	//Check for premission
				if(args.length == 0) {	//no [Player] argument, so feed themselves
					if(sender instanceof Player) {	//Check for Console, as it will have an extra option
						Player p = (Player) sender;
						p.sendMessage(ChatColor.GOLD+"You have been fed");
						// 20 is a full food bar. Saturation is left as it was.
						p.setFoodLevel(20);
						return true;
					} else {	//If Console then....
						sender.sendMessage(ChatColor.RED+"Console can't feed itself! Please specify a player!");
						return true;
					}
				} else if(args.length >= 1) {	///feed [Player] added, so some were past here
					Player target = Bukkit.getServer().getPlayer(args[0]);	//Get whos appose to get fed...
					if(target != null) {	//Check if they are online
						target.setFoodLevel(20);	//Feed
						target.sendMessage(ChatColor.GOLD+"You have been fed by "+ChatColor.GREEN+sender.getName());
						return true;
					} else {	//If there not online (Leave them in peace)
						sender.sendMessage(ChatColor.RED+args[0]+" is offline!");
						return true;
					}
				}
				return true;
			} else {	//If they dont have permission
				sender.sendMessage(ChatColor.RED+"You don't have permission!");
				return true;
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("clear")) {	//Clear you or someone else (/clear or /clear [Player])
			if(sender.hasPermission("xessentials.clear")) {	//Check for premission
				if(args.length == 0) {	//no [Player] argument, so clear themselves
					if(sender instanceof Player) {	//Check for Console, as it will have an extra option
						Player p = (Player) sender;
						// Armor slots are emptied one by one, as well as calling clear(), so worn
						// armor goes along with the main contents.
						PlayerInventory pi = p.getInventory();
						pi.setHelmet(null);
						pi.setChestplate(null);
						pi.setLeggings(null);
						pi.setBoots(null);
						pi.clear();
						p.sendMessage(ChatColor.GOLD+"You have cleared your inventory!");
						return true;
					} else {	//If Console then....
						sender.sendMessage(ChatColor.RED+"Console can't clear itself! Please specify a player!");
						return true;
					}
				} else if(args.length >= 1) {	///clear [Player] added, so some were past here
					Player target = Bukkit.getServer().getPlayer(args[0]);	//Get whos appose to get cleared...
					if(target != null) {	//Check if they are online
						// The target is told about the clear, but the sender gets no confirmation.
						PlayerInventory targetInventory = target.getInventory();
						targetInventory.setHelmet(null);
						targetInventory.setChestplate(null);
						targetInventory.setLeggings(null);
						targetInventory.setBoots(null);
						targetInventory.clear();
						target.sendMessage(ChatColor.GOLD+"You have cleared your inventory!");
						return true;
					} else {	//If there not online (Leave them in peace)
						sender.sendMessage(ChatColor.RED+args[0]+" is offline!");
						return true;
					}
				}
				return true;
			} else {	//If they dont have permission
				sender.sendMessage(ChatColor.RED+"You don't have permission!");
				return true;
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("kick")) {	//Kick a player (/kick [Player])
			if(sender.hasPermission("xessentials.kick")) {
				if(args.length == 0) {
					sender.sendMessage(ChatColor.RED+"Specify a player to kick.");
					return true;
				} else if(args.length >= 1) {	///kick [Player] added, so some one got kicked...
					Player target = Bukkit.getServer().getPlayer(args[0]);	//Get whos appose to get kicked...
					if(target != null) {	//Check if they are online
						// Ops are only kicked when punishOp is true. Otherwise the sender is told
						// and the op stays online.
						if(target.isOp()) {	//If they are OP (Punish them...)
							if(this.getConfig().getBoolean("punishOp")) {	//Check settings if True then get them...
								// announcePunishment picks between a server-wide broadcast and a
								// private confirmation to the sender. The broadcast is sent after
								// the kick, so the kicked player does not receive it.
								if(this.getConfig().getBoolean("announcePunishment")) {
									target.kickPlayer(ChatColor.RED+"Kicked from server!");
									// target.getName() is still readable after the kick, since the
									// Player object is kept.
									Bukkit.broadcastMessage(ChatColor.GREEN+sender.getName()+ChatColor.GOLD+" has kicked "+ChatColor.GREEN+target.getName()+ChatColor.GOLD+" from the server!");
									return true;
								} else {
									// This names args[0] as typed, which may be a prefix, while
									// the broadcast uses target.getName().
									sender.sendMessage(ChatColor.GOLD+"You have kicked "+ChatColor.GREEN+args[0]+ChatColor.GOLD+" from the server!");
									target.kickPlayer(ChatColor.RED+"Kicked from server!");
									return true;
								}
							} else {	//Punishing OPs is turned off
								sender.sendMessage(ChatColor.RED+"punishOp is set to false.");
								return true;
							}
						} else {	//Else just get them...
							if(this.getConfig().getBoolean("announcePunishment")) {
								target.kickPlayer(ChatColor.RED+"Kicked from server!");
								Bukkit.broadcastMessage(ChatColor.GREEN+sender.getName()+ChatColor.GOLD+" has kicked "+ChatColor.GREEN+target.getName()+ChatColor.GOLD+" from the server!");
								return true;
							} else {
								sender.sendMessage(ChatColor.GOLD+"You have kicked "+ChatColor.GREEN+args[0]+ChatColor.GOLD+" from the server!");
								target.kickPlayer(ChatColor.RED+"Kicked from server!");
								return true;
							}
						}
					} else {	//If there not online (Leave them in peace)
						sender.sendMessage(ChatColor.RED+args[0]+" is offline!");
						return true;
					}
				}
				return true;
			} else {	//If they dont have permission
				sender.sendMessage(ChatColor.RED+"You don't have permission!");
				return true;
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("oxygen")) {	//Oxygen [Player] 
			if(sender.hasPermission("xessentials.oxygen")) {	//Check for permission
				if(args.length == 0) {
					if(sender instanceof Player) {
						Player p = (Player) sender;
						p.sendMessage(ChatColor.GOLD+"Your oxygen has been refilled.");
						// 300 ticks is 15 seconds of air, the default full air bar.
						p.setRemainingAir(300);
						return true;
					} else {
						sender.sendMessage(ChatColor.RED+"Console can't refill it's own air! Please specify a player!");
						return true;
					}
				} else if(args.length >= 1) {
					Player target = Bukkit.getServer().getPlayer(args[0]);
					if(target != null) {
						target.setRemainingAir(300);
						target.sendMessage(ChatColor.GOLD+"Your oxygen has been refilled by "+ChatColor.GREEN+sender.getName());
						return true;
					} else {
						sender.sendMessage(ChatColor.RED+args[0]+" is offline!");
						return true;
					}
				}
				return true;
			} else {
				sender.sendMessage(ChatColor.RED+"You don't have permission!");
				return true;
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("fly")) {	//Fly [Player]
			if(sender.hasPermission("xessentials.fly")) {	//Check for permission
				if(args.length == 0) {
					if(sender instanceof Player) {
						Player p = (Player) sender;
						// A flying player is brought out of flight, and a player standing on the
						// ground is put into flight.
						if(p.isFlying()) {
							p.sendMessage(ChatColor.GOLD+"Your fly mode was set to "+ChatColor.BLUE+"Disabled");
							p.setFlying(false);
							return true;
						} else if(p.isOnGround()) {
							p.sendMessage(ChatColor.GOLD+"Your fly mode was set to "+ChatColor.BLUE+"Enabled");
							p.setAllowFlight(true);
							p.setFlying(true);
							return true;
						}
					} else {
						sender.sendMessage(ChatColor.RED+"Console can't change it's own fly mode! Please specify a player!");
						return true;
					}
				} else if(args.length >= 1) {
					Player target = Bukkit.getServer().getPlayer(args[0]);
					if(target != null) {
						if(target.isFlying()) {
							target.sendMessage(ChatColor.GOLD+"Your fly mode was set to "+ChatColor.BLUE+"Disabled"+ChatColor.GOLD+" by "+ChatColor.GREEN+sender.getName());
							target.setFlying(false);
							return true;
						} else if(target.isOnGround()) {
							target.sendMessage(ChatColor.GOLD+"Your fly mode was set to "+ChatColor.BLUE+"Enabled"+ChatColor.GOLD+" by "+ChatColor.GREEN+sender.getName());
							target.setAllowFlight(true);
							target.setFlying(true);
							return true;
						}
					} else {
						sender.sendMessage(ChatColor.RED+args[0]+" is offline!");
						return true;
					}
				}
			} else {
				sender.sendMessage(ChatColor.RED+"You don't have permission!");
				return true;
			}
		}
		
		// Reports the named player's mode to the sender. Player and console both must name a
		// player.
		if(cmd.getName().equalsIgnoreCase("gamemodecheck")) {	//Check there gamemode (/gamemodecheck [Player])
			if(sender.hasPermission("xessentials.gamemode")) {	//Check for permission
				if(args.length == 0) {
					if(sender instanceof Player) {
						sender.sendMessage(ChatColor.RED+"Specify a player!");
						return true;
					} else {
						sender.sendMessage(ChatColor.RED+"Specify a player!");
						return true;
					}
				} else if(args.length >= 1) {
					Player target = Bukkit.getServer().getPlayer(args[0]);
					if(target != null) {
						// Only Creative, Survival and Adventure get a reply.
						if(target.getGameMode() == GameMode.CREATIVE) {
							sender.sendMessage(ChatColor.GOLD+"Your gamemode is currently: "+ChatColor.BLUE+"Creative");
							return true;
						} else if(target.getGameMode() == GameMode.SURVIVAL) {
							sender.sendMessage(ChatColor.GOLD+"Your gamemode is currently: "+ChatColor.BLUE+"Survival");
							return true;
						} else if(target.getGameMode() == GameMode.ADVENTURE) {
							sender.sendMessage(ChatColor.GOLD+"Your gamemode is currently: "+ChatColor.BLUE+"Adventure");
							return true;
						}
					} else {
						sender.sendMessage(ChatColor.RED+args[0]+" is offline!");
						return true;
					}
				}
			} else {
				sender.sendMessage(ChatColor.RED+"You don't have permission!");
				return true;
			}
		}
		
		// Cycles the mode one step, for example Creative goes to Survival, Survival goes to
		// Adventure, and Adventure goes back to Creative.
		if(cmd.getName().equalsIgnoreCase("gmt")) {	//Toggle Gamemode (/gmt)
			if(sender.hasPermission("xessentials.gamemode")) {	//Check for permission
				if(args.length == 0) {	//Tests no arguments
					if(sender instanceof Player) {	//Tests if sender is a player
						Player p = (Player) sender;
						if(p.getGameMode() == GameMode.CREATIVE) {
							p.setGameMode(GameMode.SURVIVAL);
							p.sendMessage(ChatColor.GOLD+"Your gamemode was set to "+ChatColor.BLUE+"Survival");
							return true;
						} else if(p.getGameMode() == GameMode.SURVIVAL) {
							p.setGameMode(GameMode.ADVENTURE);
							p.sendMessage(ChatColor.GOLD+"Your gamemode was set to "+ChatColor.BLUE+"Adventure");
							return true;
						} else if(p.getGameMode() == GameMode.ADVENTURE) {
							p.setGameMode(GameMode.CREATIVE);
							p.sendMessage(ChatColor.GOLD+"Your gamemode was set to "+ChatColor.BLUE+"Creative");
							return true;
						}
					} else {
						sender.sendMessage(ChatColor.RED+"Console can not toggle their own gamemode!");
						return true;
					}
				} else if(args.length >= 1) {
					Player target = Bukkit.getServer().getPlayer(args[0]);
					if(target != null) {
						if(target.getGameMode() == GameMode.CREATIVE) {
							target.setGameMode(GameMode.SURVIVAL);
							target.sendMessage(ChatColor.GOLD+"Your gamemode was set to "+ChatColor.BLUE+"Survival"+ChatColor.GOLD+" by "+ChatColor.GREEN+sender.getName());
							return true;
						} else if(target.getGameMode() == GameMode.SURVIVAL) {
							target.setGameMode(GameMode.ADVENTURE);
							target.sendMessage(ChatColor.GOLD+"Your gamemode was set to "+ChatColor.BLUE+"Adventure"+ChatColor.GOLD+" by "+ChatColor.GREEN+sender.getName());
							return true;
						} else if(target.getGameMode() == GameMode.ADVENTURE) {
							target.setGameMode(GameMode.CREATIVE);
							target.sendMessage(ChatColor.GOLD+"Your gamemode was set to "+ChatColor.BLUE+"Creative"+ChatColor.GOLD+" by "+ChatColor.GREEN+sender.getName());
							return true;
						}
					} else {
						sender.sendMessage(ChatColor.RED+args[0]+" is offline!");
						return true;
					}
				}
			} else {
				sender.sendMessage(ChatColor.RED+"You don't have permission.");
				return true;
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("tp")) {	//Teleport (/tp [Player])
			if(sender.hasPermission("xessentials.tp")) {
				if(args.length == 0) {
					sender.sendMessage(ChatColor.RED+"Specify a player!");
					return true;
				} else if(args.length >= 1) {
					// The target is looked up before the sender type is checked. So console gets
					// "offline" for an unknown name and the console message for an online one.
					Player target = Bukkit.getServer().getPlayer(args[0]);
					if(target != null) {
						if(!(sender instanceof Player)) {	//Console has no location to teleport
							sender.sendMessage(ChatColor.RED+"Console can't teleport itself!");
							return true;
						}
						Player p = (Player) sender;
						// Moves the sender to where the target stands right now. The target is not
						// moved or notified.
						p.teleport(target.getLocation());
						p.sendMessage(ChatColor.GOLD+"Teleporting...");
						return true;
					} else {
						sender.sendMessage(ChatColor.RED+args[0]+" is offline!");
						return true;
					}
				}
			} else {
				sender.sendMessage(ChatColor.RED+"You don't have permission!");
				return true;
			}
		}
		if(cmd.getName().equalsIgnoreCase("afk")) {
			if(sender.hasPermission("xessentials.afk")) {
				if(args.length == 0) {
					// afkColor has to be exactly RED, BLUE, GOLD, WHITE, BLACK, GRAY or YELLOW,
					// and case matters. Writing it as "RED".equals(...) means a missing key (null)
					// falls through to the error branch rather than throwing.
					if("RED".equals(this.getConfig().getString("afkColor"))) {
						Bukkit.broadcastMessage(ChatColor.DARK_RED+"* "+ChatColor.BLUE+sender.getName()+ChatColor.DARK_RED+" is now afk!");
						return true;
					} else if("BLUE".equals(this.getConfig().getString("afkColor"))) {
						Bukkit.broadcastMessage(ChatColor.BLUE+"* "+ChatColor.BLUE+sender.getName()+ChatColor.BLUE+" is now afk!");
						return true;
					} else if("GOLD".equals(this.getConfig().getString("afkColor"))) {
						Bukkit.broadcastMessage(ChatColor.GOLD+"* "+ChatColor.BLUE+sender.getName()+ChatColor.GOLD+" is now afk!");
						return true;
					} else if("WHITE".equals(this.getConfig().getString("afkColor"))) {
						Bukkit.broadcastMessage(ChatColor.WHITE+"* "+ChatColor.BLUE+sender.getName()+ChatColor.WHITE+" is now afk!");
						return true;
					} else if("BLACK".equals(this.getConfig().getString("afkColor"))) {
						Bukkit.broadcastMessage(ChatColor.BLACK+"* "+ChatColor.BLUE+sender.getName()+ChatColor.BLACK+" is now afk!");
						return true;
					} else if("GRAY".equals(this.getConfig().getString("afkColor"))) {
						Bukkit.broadcastMessage(ChatColor.GRAY+"* "+ChatColor.BLUE+sender.getName()+ChatColor.GRAY+" is now afk!");
						return true;
					} else if("YELLOW".equals(this.getConfig().getString("afkColor"))) {
						Bukkit.broadcastMessage(ChatColor.YELLOW+"* "+ChatColor.BLUE+sender.getName()+ChatColor.YELLOW+" is now afk!");
						return true;
					} else {
						// The config error is broadcast to every player, not just the sender.
						Bukkit.broadcastMessage(ChatColor.RED+"An Error Has Occured. Caused by: xEssentials/config.yml/Error: afkColor is invalid");
						return true;
					}
				} else if(args.length >= 1) {
					Bukkit.getServer().getPlayer(args[0]);
					// Naming a player only works while afkOthers is true in config.yml.
					if(this.getConfig().getBoolean("afkOthers")) {
						if("RED".equals(this.getConfig().getString("afkColor"))) {
							Bukkit.broadcastMessage(ChatColor.DARK_RED+"* "+ChatColor.BLUE+args[0]+ChatColor.DARK_RED+" is now afk!");
							return true;
						} else if("BLUE".equals(this.getConfig().getString("afkColor"))) {
							Bukkit.broadcastMessage(ChatColor.BLUE+"* "+ChatColor.BLUE+args[0]+ChatColor.BLUE+" is now afk!");
							return true;
						} else if("GOLD".equals(this.getConfig().getString("afkColor"))) {
							Bukkit.broadcastMessage(ChatColor.GOLD+"* "+ChatColor.BLUE+args[0]+ChatColor.GOLD+" is now afk!");
							return true;
						} else if("WHITE".equals(this.getConfig().getString("afkColor"))) {
							Bukkit.broadcastMessage(ChatColor.WHITE+"* "+ChatColor.BLUE+args[0]+ChatColor.WHITE+" is now afk!");
							return true;
						} else if("BLACK".equals(this.getConfig().getString("afkColor"))) {
							Bukkit.broadcastMessage(ChatColor.BLACK+"* "+ChatColor.BLUE+args[0]+ChatColor.BLACK+" is now afk!");
							return true;
						} else if("GRAY".equals(this.getConfig().getString("afkColor"))) {
							Bukkit.broadcastMessage(ChatColor.GRAY+"* "+ChatColor.BLUE+args[0]+ChatColor.GRAY+" is now afk!");
							return true;
						} else if("YELLOW".equals(this.getConfig().getString("afkColor"))) {
							Bukkit.broadcastMessage(ChatColor.YELLOW+"* "+ChatColor.BLUE+args[0]+ChatColor.YELLOW+" is now afk!");
							return true;
						} else {
							Bukkit.broadcastMessage(ChatColor.RED+"An Error Has Occured. Caused by: xEssentials/config.yml/Error: afkColor is invalid");
							return true;
						}
					} else {
						sender.sendMessage(ChatColor.RED+"afkOthers if set to false!");
						return true;
					}
				}
			} else {
				sender.sendMessage(ChatColor.RED+"You don't have permission!");
				return true;
			}
		}
		// Reached for commands not handled above, and it still returns true so no usage text is
		// shown.
		return true;
	}

}

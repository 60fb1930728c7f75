/*
 * A Bukkit plugin whose one command handler runs player admin commands: ten fly speed and ten walk
 * speed presets, game mode switches, heal, feed, oxygen refill, inventory clear, op and deop,
 * kick, ban and unban, and flight switches. onCommand turns away non-player senders, then compares
 * the command name against a chain of if blocks, and nearly every block ends its own path with a
 * return. Each block checks a permission node first. Most blocks then act on the sender when no
 * argument is given, or on the online player named by the first argument. No state is kept between
 * calls, and onEnable and onDisable only write a log line.
 */
package me.DalleZa.xEssentials;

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
 * Has no fields, so each onCommand call depends only on its sender, its arguments and lookups
 * against the running server, and calls never affect each other through this object.
 */
public class Core extends JavaPlugin implements Listener{

	/**
	 * Called by Bukkit when the plugin loads; it only logs, so nothing here must run before
	 * commands can be handled.
	 */
	@Override
	public void onEnable(){
		
		Bukkit.getServer().getLogger().info("xEssentials has been enabled!");
		
	}
	
	/**
	 * Called by Bukkit on shutdown or reload; there is nothing to save or release, so it only
	 * logs.
	 */
	@Override
	public void onDisable() {
		Bukkit.getServer().getLogger().info("xEssentials has been disabled!");
	}
	
	/**
	 * Bukkit calls this for each command the plugin owns. Returning true tells Bukkit the command
	 * was handled, so the usage text is never printed, even for bad input. Blocks compare
	 * cmd.getName(), the registered command name, not commandLabel, so an alias typed by the
	 * player reaches the same block as the main name. Arguments after args[0] are ignored by every
	 * block.
	 */
	public boolean onCommand( CommandSender sender, Command cmd, String commandLabel, String[] args){
	
	//**************************************************************************************************************
		
		if (!(sender instanceof Player)){
			// The console and command blocks are rejected here, before any permission check. Every
			// block below can therefore treat the sender as a Player, which the cast on the next
			// line depends on.
			sender.sendMessage(ChatColor.RED + "Only players can send commands!");
			// Returns true rather than false, so Bukkit does not also show the usage text to the
			// console.
			return true;
	        }
		
	//Declare player and inventory objects
		Player p = (Player) sender;
		// Read once for every command, but only the self path of clear uses it; every other block
		// fetches what it needs from p or from the target.
		PlayerInventory pi = p.getInventory();
		
		//Constant /flyspeed command [1-10]
		if (cmd.getName().equalsIgnoreCase("flyspeed-1")){
		      
		        // The permission is checked on sender, which is the same object as p. All ten
		        // flyspeed presets share the node xessentials.flyspeed, so granting it grants
		        // every level.
		        if(!sender.hasPermission("xessentials.flyspeed")){
		        	p.sendMessage(ChatColor.RED + "Invalid permissions!");
		        	return true;
		        }
		        
		        //If the sender does not enter a player
		        if(args.length == 0) {
		            
		        	// The number shown is the integer label, appended through string
		        	// concatenation, not the float passed below; for preset 1 the player reads 1
		        	// while the speed becomes 0.1f.
		        	p.sendMessage(ChatColor.GOLD + "Your flying speed was set to " + ChatColor.BLUE + 1);
		            // Preset N sets N divided by 10, so labels 1 to 10 map onto 0.1f to 1f.
		            // Bukkit's setFlySpeed accepts only values from -1 to 1 and throws
		            // IllegalArgumentException outside that range, so no preset can exceed it.
		            p.setFlySpeed(0.1f);
		            return true;
		            
		        }
		        //Else if the sender does enter a player
		        else{
		            
		        	// getPlayer searches only online players and returns null when none matches
		        	// args[0], so an offline name always ends in the not-found message below.
		        	Player target = Bukkit.getServer().getPlayer(args[0]);
		        	
		            //If the player entered does not exist
		            if(target == null){
		            	
		                // The not-found path also returns true, so a mistyped name gets this one
		                // line and no usage text.
		                p.sendMessage(ChatColor.RED + "Could not find player!");
		                return true;
		                
		            }
		            //Else if a player was found
		            target.setFlySpeed(0.1f);
		            // The target is told the new level, and then the sender gets a confirmation
		            // naming the target, so both sides see the change.
		            target.sendMessage(ChatColor.GOLD + "Your fly speed was set to " + ChatColor.BLUE + 1);
		            // Concatenation runs left to right from the first ChatColor, so the trailing
		            // int 1 becomes the text "1" and not an added number.
		            p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s fly speed to " + ChatColor.BLUE + 1);
		            return true;
		        }
	        }
			// Same shape as flyspeed-1: a permission check, a self branch and a target branch.
			// Only the float and the shown number change between the ten presets, and each appears
			// in both branches, so changing the scale means editing two places per block.
			if (cmd.getName().equalsIgnoreCase("flyspeed-2")){
			      
		        if(!sender.hasPermission("xessentials.flyspeed")){
		        	p.sendMessage(ChatColor.RED + "Invalid permissions!");
		        	return true;
		        }
		        
		        //If the sender does not enter a player
		        if(args.length == 0) {
		        	
		        	p.sendMessage(ChatColor.GOLD + "Your flying speed was set to " + ChatColor.BLUE + 2);
		            // Label 2 maps to 0.2f by the N / 10 rule.
		            p.setFlySpeed(0.2f);
		            return true;
		        }
		        
		        //Else if the sender does enter a player
		        else{

		            // The target is looked up again in each block; no player lookup is shared
		            // across blocks.
		            Player target = Bukkit.getServer().getPlayer(args[0]);
		            
		            //If the player entered does not exist
		            if(target == null){
		                p.sendMessage(ChatColor.RED + "Could not find player!");
		                return true;
		            }
		            
		            //Else if a player was found
		            target.setFlySpeed(0.2f);
		            // As in each preset, the target's speed is set before either message is sent,
		            // so a failing setFlySpeed would stop both messages.
		            target.sendMessage(ChatColor.GOLD + "Your fly speed was set to " + ChatColor.BLUE + 2);
		            p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s fly speed to " + ChatColor.BLUE + 2);
		            return true;
		        }
	        }
			if (cmd.getName().equalsIgnoreCase("flyspeed-3")){
			      
		        if(!sender.hasPermission("xessentials.flyspeed")){
		        	p.sendMessage(ChatColor.RED + "Invalid permissions!");
		        	return true;
		        }
		        
		        //If the sender does not enter a player
		        if(args.length == 0) {
		            
		        	p.sendMessage(ChatColor.GOLD + "Your flying speed was set to " + ChatColor.BLUE + 3);
		            // Label 3 maps to 0.3f.
		            p.setFlySpeed(0.3f);
		            return true;
		        }
		        
		        //Else if the sender does enter a player
		        else{
		             
		        	Player target = Bukkit.getServer().getPlayer(args[0]);
		        	
		            //If the player entered does not exist
		            if(target == null){
		                p.sendMessage(ChatColor.RED + "Could not find player!");
		                return true;
		            }
		            //Else if a player was found
		            target.setFlySpeed(0.3f);
		            // The target sees "fly speed", while the self branch above says "flying
		            // speed"; only the wording differs.
		            target.sendMessage(ChatColor.GOLD + "Your fly speed was set to " + ChatColor.BLUE + 3);
		            p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s fly speed to " + ChatColor.BLUE + 3);
		            return true;
		        }
	        }
			if (cmd.getName().equalsIgnoreCase("flyspeed-4")){
			      
		        if(!sender.hasPermission("xessentials.flyspeed")){
		        	p.sendMessage(ChatColor.RED + "Invalid permissions!");
		        	return true;
		        }
		        
		        //If the sender does not enter a player
		        if(args.length == 0) {
		            
		        	p.sendMessage(ChatColor.GOLD + "Your flying speed was set to " + ChatColor.BLUE + 4);
		            // Label 4 maps to 0.4f.
		            p.setFlySpeed(0.4f);
		            return true;
		            
		        }
		        
		        //Else if the sender does enter a player
		        else{
		        	
		        	Player target = Bukkit.getServer().getPlayer(args[0]);
		        	
		        	//If the player entered does not exist
		            if(target == null){
		                p.sendMessage(ChatColor.RED + "Could not find player!");
		                return true;
		            }
		            
		            //Else if a player was found
		            target.setFlySpeed(0.4f);
		            target.sendMessage(ChatColor.GOLD + "Your fly speed was set to " + ChatColor.BLUE + 4);
		            p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s fly speed to " + ChatColor.BLUE + 4);
		            return true;
		        }
	        }
			if (cmd.getName().equalsIgnoreCase("flyspeed-5")){
			      
		        if(!sender.hasPermission("xessentials.flyspeed")){
		        	p.sendMessage(ChatColor.RED + "Invalid permissions!");
		        	return true;
		        }
		        
		        //If the sender does not enter a player
		        if(args.length == 0) {
		            
		        	p.sendMessage(ChatColor.GOLD + "Your flying speed was set to " + ChatColor.BLUE + 5);
		            // Label 5 maps to 0.5f, halfway up the ten-step scale.
		            p.setFlySpeed(0.5f);
		            return true;
		            
		        }
		        //Else if the sender does enter a player
		        else{    
		            
		        	Player target = Bukkit.getServer().getPlayer(args[0]);
		        	
		        	//If the player entered does not exist
		            if(target == null){
		                p.sendMessage(ChatColor.RED + "Could not find player!");
		                return true;
		            }
		            
		            //Else if a player was found
		            target.setFlySpeed(0.5f);
		            target.sendMessage(ChatColor.GOLD + "Your fly speed was set to " + ChatColor.BLUE + 5);
		            p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s fly speed to " + ChatColor.BLUE + 5);
		            return true;
		        }
	        }
			if (cmd.getName().equalsIgnoreCase("flyspeed-6")){
			      
		        if(!sender.hasPermission("xessentials.flyspeed")){
		        	p.sendMessage(ChatColor.RED + "Invalid permissions!");
		        	return true;
		        }
		        
		        //If the sender does not enter a player
		        if(args.length == 0) {
		            
		        	p.sendMessage(ChatColor.GOLD + "Your flying speed was set to " + ChatColor.BLUE + 6);
		            // Label 6 maps to 0.6f.
		            p.setFlySpeed(0.6f);
		            return true;
		            
		        }
		        //Else if the sender does enter a player
		        else{
		        	
		        	Player target = Bukkit.getServer().getPlayer(args[0]);
		            
		        	//If the player entered does not exist
		            if(target == null){
		                p.sendMessage(ChatColor.RED + "Could not find player!");
		                return true;
		            }
		            
		            //Else if a player was found
		            target.setFlySpeed(0.6f);
		            target.sendMessage(ChatColor.GOLD + "Your fly speed was set to " + ChatColor.BLUE + 6);
		            p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s fly speed to " + ChatColor.BLUE + 6);
		            return true;
		        }
	        }
			if (cmd.getName().equalsIgnoreCase("flyspeed-7")){
			      
		        if(!sender.hasPermission("xessentials.flyspeed")){
		        	p.sendMessage(ChatColor.RED + "Invalid permissions!");
		        	return true;
		        }
		        
		        //If the sender does not enter a player
		        if(args.length == 0) {
		            
		        	p.sendMessage(ChatColor.GOLD + "Your flying speed was set to " + ChatColor.BLUE + 7);
		            // Label 7 maps to 0.7f.
		            p.setFlySpeed(0.7f);
		            return true;
		            
		        }
		        
		        //Else if the sender does enter a player
		        else{
		        	
		        	Player target = Bukkit.getServer().getPlayer(args[0]);
		            
		        	//If the player entered does not exist
		            if(target == null){
		                p.sendMessage(ChatColor.RED + "Could not find player!");
		                return true;
		            }
		            
		            //Else if a player was found
		            target.setFlySpeed(0.7f);
		            target.sendMessage(ChatColor.GOLD + "Your fly speed was set to " + ChatColor.BLUE + 7);
		            p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s fly speed to " + ChatColor.BLUE + 7);
		            return true;
		        }
	        }
			if (cmd.getName().equalsIgnoreCase("flyspeed-8")){
			      
		        if(!sender.hasPermission("xessentials.flyspeed")){
		        	p.sendMessage(ChatColor.RED + "Invalid permissions!");
		        	return true;
		        }
		        
		        //If the sender does not enter a player
		        if(args.length == 0) {
		            
		        	p.sendMessage(ChatColor.GOLD + "Your flying speed was set to " + ChatColor.BLUE + 8);
		            // Label 8 maps to 0.8f.
		            p.setFlySpeed(0.8f);
		            return true;
		            
		        }
		        
		        //Else if the sender does enter a player
		        else{
		        	
		        	Player target = Bukkit.getServer().getPlayer(args[0]);
		            
		        	//If the player entered does not exist
		            if(target == null){
		                p.sendMessage(ChatColor.RED + "Could not find player!");
		                return true;
		            }
		            
		            //Else if a player was found
		            target.setFlySpeed(0.8f);
		            target.sendMessage(ChatColor.GOLD + "Your fly speed was set to " + ChatColor.BLUE + 8);
		            p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s fly speed to " + ChatColor.BLUE + 8);
		            return true;
		        }
	        }
			if (cmd.getName().equalsIgnoreCase("flyspeed-9")){
			      
		        if(!sender.hasPermission("xessentials.flyspeed")){
		        	p.sendMessage(ChatColor.RED + "Invalid permissions!");
		        	return true;
		        }
		        
		        //If the sender does not enter a player
		        if(args.length == 0) {
		        	
		        	p.sendMessage(ChatColor.GOLD + "Your flying speed was set to " + ChatColor.BLUE + 9);
		            // Label 9 maps to 0.9f.
		            p.setFlySpeed(0.9f);
		            return true;
		            
		        }
		        //Else if the sender does enter a player
		        else{
		        	
		        	Player target = Bukkit.getServer().getPlayer(args[0]);
		            
		        	//If the player entered does not exist
		            if(target == null){
		                p.sendMessage(ChatColor.RED + "Could not find player!");
		                return true;
		            }
		            
		            //Else if a player was found
		            target.setFlySpeed(0.9f);
		            target.sendMessage(ChatColor.GOLD + "Your fly speed was set to " + ChatColor.BLUE + 9);
		            p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s fly speed to " + ChatColor.BLUE + 9);
		            return true;
		        }
	        }
			// The top preset. Its float is written as 1f rather than 1.0f, but it follows the same
			// N / 10 rule, so 10 maps to 1.
			if (cmd.getName().equalsIgnoreCase("flyspeed-10")){
			      
		        if(!sender.hasPermission("xessentials.flyspeed")){
		        	p.sendMessage(ChatColor.RED + "Invalid permissions!");
		        	return true;
		        }
		        
		        //If the sender does not enter a player
		        if(args.length == 0) {
		            
		        	p.sendMessage(ChatColor.GOLD + "Your flying speed was set to " + ChatColor.BLUE + 10);
		            // 1f is the largest value Bukkit's setFlySpeed accepts, so this preset is the
		            // ceiling of the scale.
		            p.setFlySpeed(1f);
		            return true;
		            
		        }
		        //Else if the sender does enter a player
		        else{
		        	
		        	Player target = Bukkit.getServer().getPlayer(args[0]);
		            
		        	//If the player entered does not exist
		            if(target == null){
		                p.sendMessage(ChatColor.RED + "Could not find player!");
		                return true;
		            }
		            
		            //Else if the player does exist
		            target.setFlySpeed(1f);
		            // Same target handling as the other presets: the speed is set first, then the
		            // target and the sender are each told.
		            target.sendMessage(ChatColor.GOLD + "Your fly speed was set to " + ChatColor.BLUE + 10);
		            p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s fly speed to " + ChatColor.BLUE + 10);
		            return true;
		        }
	        }
	        
	//**************************************************************************************************************
	    
	//Gamemode switching
	   if (cmd.getName().equalsIgnoreCase("gmc")){
		        
	        // gmc, gms and gma all share the node xessentials.gamemode, so a player who may switch
	        // to one mode may switch to all three.
	        if(!sender.hasPermission("xessentials.gamemode")){
	            p.sendMessage(ChatColor.RED + "Invalid permissions!");
	            return true;
	        }
	        
	        //If the sender does not enter a player
	        if(args.length == 0) {
	        	
	            // The message is sent before setGameMode runs, so the sender reads the
	            // confirmation even if the mode change has no effect.
	            p.sendMessage(ChatColor.GOLD + "Your gamemode was set to: " + ChatColor.BLUE + "Creative");
	            // GameMode.CREATIVE is a Bukkit enum constant; the shown text "Creative" is
	            // written out separately and does not come from the enum.
	            p.setGameMode(GameMode.CREATIVE);
	            return true;
	            
	        }
	        
	        //Else if the sender does enter a player
	        else {
	        	
	            // Looked up among online players only; a game mode cannot be set on an offline
	            // player through this path.
	            Player target = Bukkit.getServer().getPlayer(args[0]);
	            
	            // A null target returns before any change, so a bad name leaves every player
	            // untouched.
	            if(target == null) {
	                p.sendMessage(ChatColor.RED + "Could not find player!");
	                return true;
	            }
	            
	            // The mode is set before either message, so both messages describe a change that
	            // has already run.
	            target.setGameMode(GameMode.CREATIVE);
	            target.sendMessage(ChatColor.GOLD + "Your gamemode was set to: " + ChatColor.BLUE + "Creative");
	            // The sender's message uses the lower-case mode name, while the target's uses the
	            // capitalised one; the two strings are written separately.
	            p.sendMessage(ChatColor.GOLD + "You have changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s gamemode to " + ChatColor.BLUE + "creative");
	            return true;
	        }
	    } 
	   // Same shape as gmc, with GameMode.SURVIVAL.
	   if (cmd.getName().equalsIgnoreCase("gms")){
	        
	        if(!sender.hasPermission("xessentials.gamemode")){
	            p.sendMessage(ChatColor.RED + "Invalid permissions!");
	            return true;
	        }
	        
	        //If the sender does not enter a player
	        if(args.length == 0) {
	            
	        	p.sendMessage(ChatColor.GOLD + "Your gamemode was set to: " + ChatColor.BLUE + "Survival");
	            // Survival for the sender alone; other players are not affected.
	            p.setGameMode(GameMode.SURVIVAL);
	            return true;
	            
	        }
	        //If the sender does enter a player
	        else {
	        	
	            Player target = Bukkit.getServer().getPlayer(args[0]);
	            
	            if(target == null) {
	            	
	                p.sendMessage(ChatColor.RED + "Could not find player!");
	                return true;
	                
	            }
	            
	            // Sets survival on the named online player; the steps follow the same order as
	            // gmc.
	            target.setGameMode(GameMode.SURVIVAL);
	            target.sendMessage(ChatColor.GOLD + "Your gamemode was set to: " + ChatColor.BLUE + "Survival");
	            p.sendMessage(ChatColor.GOLD + "You have changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s gamemode to " + ChatColor.BLUE + "survival");
	            return true;
	        }
	    }
	   // Same shape as gmc, with GameMode.ADVENTURE.
	   if (cmd.getName().equalsIgnoreCase("gma")){
	        
	        if(!sender.hasPermission("xessentials.gamemode")){
	            p.sendMessage(ChatColor.RED + "Invalid permissions!");
	            return true;
	        }
	        
	        //If the sender does not enter a player
	        if(args.length == 0) {
	            
	        	p.sendMessage(ChatColor.GOLD + "Your gamemode was set to: " + ChatColor.BLUE + "Adventure");
	            // Adventure for the sender alone.
	            p.setGameMode(GameMode.ADVENTURE);
	            return true;
	            
	        }
	        
	        //If the sender does enter a player
	        else {
	        	
	            Player target = Bukkit.getServer().getPlayer(args[0]);
	            
	            if(target == null) {
	                p.sendMessage(ChatColor.RED + "Could not find player!");
	                return true;
	            }
	            
	            // Sets adventure on the named online player before the two messages.
	            target.setGameMode(GameMode.ADVENTURE);
	            target.sendMessage(ChatColor.GOLD + "Your gamemode was set to: " + ChatColor.BLUE + "Adventure");
	            p.sendMessage(ChatColor.GOLD + "You have changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s gamemode to " + ChatColor.BLUE + "adventure");
	            return true;
	        }
	    } 
	   
	    // heal restores both health and food, while feed below touches only food.
	    if (cmd.getName().equalsIgnoreCase("heal")) {
	        // heal has its own node, xessentials.heal, separate from xessentials.feed, so one can
	        // be granted without the other.
	        if(!sender.hasPermission("xessentials.heal")) {
	            p.sendMessage(ChatColor.RED + "Invalid permissions!");
	            return true;
	            }
	        if(args.length == 0) {
	            // 20.0 is the default full health of twenty points, shown as ten hearts; the value
	            // is fixed and does not read the player's own maximum.
	            p.setHealth(20.0);
	            // 20 is a full hunger bar. setFoodLevel leaves saturation as it was, so only the
	            // food level is filled.
	            p.setFoodLevel(20);
	             
	            // The self message comes after both values are set.
	            p.sendMessage(ChatColor.GOLD + "You have been healed!");
	            return true;
	        	
	         }
	        else {
	            // A target is needed only when an argument is given; with none, the sender heals
	            // themself above.
	            Player target = Bukkit.getServer().getPlayer(args[0]);
	            if(target == null) {
	                p.sendMessage(ChatColor.RED + "Could not find player!");
	                return true;
	            }
	            // The target gets the same fixed values as the self branch: health 20.0, then food
	            // 20.
	            target.setHealth(20.0);
	            target.setFoodLevel(20);
	            target.sendMessage(ChatColor.GOLD + "You have been healed!");
	            // The sender's confirmation puts the target's name first, with no colour change
	            // between the name and the rest.
	            p.sendMessage(ChatColor.GOLD + target.getName() + " has been healed!");
	            return true;
	        }
	    }
	    // feed fills only the food level; health is left unchanged.
	    if (cmd.getName().equalsIgnoreCase("feed")) {
	        if(!sender.hasPermission("xessentials.feed")) {
	            p.sendMessage(ChatColor.RED + "Invalid permissions!");
	            return true;
	        }
	        // With no argument the sender feeds themself.
	        if(args.length == 0) {
	            // Same full value of 20 as in heal; saturation is not touched.
	            p.setFoodLevel(20);
	             
	            p.sendMessage(ChatColor.GOLD + "You have been fed!");
	            return true;
	        }
	        else {
	            // Online lookup by name; null ends in the not-found message.
	            Player target = Bukkit.getServer().getPlayer(args[0]);
	            if(target == null) {
	                p.sendMessage(ChatColor.RED + "Could not find player!");
	                return true;
	            }
	            // The target's food is set before the messages go out.
	            target.setFoodLevel(20);
	            target.sendMessage(ChatColor.GOLD + "You have been fed!");
	            // Here the name is blue and the rest gold, unlike heal's confirmation, which is
	            // all gold.
	            p.sendMessage(ChatColor.BLUE + target.getName() + ChatColor.GOLD + " has been fed!");
	            return true;
	        }
	    }
	     
	//**************************************************************************************************************
	//Clear inventory
	    
	    if (cmd.getName().equalsIgnoreCase("clear")) {
	        // clear has its own node, xessentials.clear.
	        if(!sender.hasPermission("xessentials.clear")) {
	            p.sendMessage(ChatColor.RED + "Invalid permissions!");
	            return true;
	        }
	        // With no argument the sender's own inventory is cleared, with no confirmation step,
	        // so any use without a name empties the sender at once.
	        if(args.length == 0) {
	        	
	            // The message goes out before the clear runs.
	            p.sendMessage(ChatColor.GOLD + "Your inventory was cleared!");
	            // Uses pi, the inventory captured at the top of the method, which belongs to the
	            // sender.
	            pi.clear();
	            return true;
	        
	        }
	        else {
	            // With an argument, only an online player can be cleared.
	            Player target = Bukkit.getServer().getPlayer(args[0]);
	            if(target == null) {
	                p.sendMessage(ChatColor.RED + "Could not find player!");
	                return true;
	                
	            }
	            // The target's inventory is fetched fresh from the target, because pi belongs to
	            // the sender.
	            target.getInventory().clear();
	            target.sendMessage(ChatColor.GOLD + "Your inventory was cleared!");
	            // The sender is told only after the target's inventory has been cleared and the
	            // target has been told.
	            p.sendMessage(ChatColor.GOLD + "You have cleared " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s inventory!");
	            return true;
	        }
	    }
	    
	//**************************************************************************************************************
	    
	//Command op and deop
	    if (cmd.getName().equalsIgnoreCase("op")) {
	        // op and deop share the node xessentials.op, so anyone allowed to grant operator
	        // status may also remove it.
	        if(!sender.hasPermission("xessentials.op")) {
	            p.sendMessage(ChatColor.RED + "Invalid permissions!");
	            return true;
	        }
	        // op requires a name; unlike the speed and mode commands, there is no self branch, so
	        // an empty call only prints an error.
	        if(args.length == 0) {
	            p.sendMessage(ChatColor.RED + "Please specify a player to op.");	
	            return true;
	        }
	        else {
	        	// If the name matches an online player, the online branch below runs; otherwise
	        	// the name is treated as an offline player.
	        	Player target = Bukkit.getServer().getPlayer(args[0]);
	        	
	            //Player is offline, op by name
	            if(target == null) {
	                // For an offline name the message is sent before setOp runs.
	                p.sendMessage(ChatColor.GOLD + "Opped " + ChatColor.BLUE + args[0]);
	                // Bukkit's getOfflinePlayer returns an OfflinePlayer for any name it is given,
	                // so this branch never reports a missing player and always ops the given name.
	                Bukkit.getOfflinePlayer(args[0]).setOp(true);
	                return true;
	            }
	            // The online target is opped directly and then told, so the player learns of the
	            // change at once.
	            target.setOp(true);
	            // The target's message names no one; only the sender's confirmation names the
	            // target.
	            target.sendMessage(ChatColor.GOLD + "You have been opped");
	            p.sendMessage(ChatColor.GOLD + "You have opped " + ChatColor.BLUE + target.getName());
	            return true;
	        }
	    }
	    if (cmd.getName().equalsIgnoreCase("deop")) {
	        // Checks the same node as op.
	        if(!sender.hasPermission("xessentials.op")) {
	            p.sendMessage(ChatColor.RED + "Invalid permissions!");
	            return true;
	        }
	        // deop also requires a name; with none it only prints an error and returns.
	        if(args.length == 0) {
	            p.sendMessage(ChatColor.RED + "Please specify a player to op.");
	            return true;
	            
	        }
	        else {
	        	// The same online-first, then offline-by-name split as op.
	        	Player target = Bukkit.getServer().getPlayer(args[0]);
	            //Player is offline, deop by name
	            if(target == null) {
	                // As in op, the message comes before the change.
	                p.sendMessage(ChatColor.GOLD + "Deopped " + ChatColor.BLUE + args[0]);
	                // getOfflinePlayer gives a player for any name, so deop by name always runs
	                // without a not-found case.
	                Bukkit.getOfflinePlayer(args[0]).setOp(false);
	                return true;
	            }
	            // The online target loses op status and is then told.
	            target.setOp(false);
	            target.sendMessage(ChatColor.GOLD + "You have been deopped");
	            p.sendMessage(ChatColor.GOLD + "You have deopped " + ChatColor.BLUE + target.getName());
	            return true;
	        }
	    }
	    
	    
	//**************************************************************************************************************
	 
	//Kicking and banning
	    
	    if (cmd.getName().equalsIgnoreCase("kick")) {
	        // kick has its own node, xessentials.kick.
	        if(!sender.hasPermission("xessentials.kick")) {
	            p.sendMessage(ChatColor.RED + "Invalid permissions!");
	            return true;
	        }
	        // kick requires a name; an empty call prints an error and returns.
	        if(args.length == 0) {
	            p.sendMessage(ChatColor.RED + "Please specify a player to kick");
	            return true;
	            
	        }
	        else {
	        	// Only online players can be kicked, so there is no offline-by-name branch here,
	        	// unlike op or ban.
	        	Player target = Bukkit.getServer().getPlayer(args[0]);
	            // A null target returns with a message that repeats the typed name.
	            if(target == null) {
	                // Unlike the other not-found messages, this one repeats args[0], so the sender
	                // sees the exact text they typed.
	                p.sendMessage(ChatColor.RED + args[0] + " is not online");
	                return true;
	            }
	            // The kick reason text includes the sender's name, and the kicked player sees it
	            // when disconnected.
	            target.kickPlayer("Kicked by "  +  p.getName());
	            // Announced to the whole server after the kick, naming both the sender and the
	            // target.
	            Bukkit.broadcastMessage(ChatColor.BLUE + p.getName() + ChatColor.GOLD + " has kicked " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + " from the server!");
	            // This branch has no return. Control falls through the rest of the chain, where
	            // every later block compares a different command name, so none of them runs, and
	            // the method reaches the final return true.
	            p.sendMessage(ChatColor.GOLD + "You have kicked " + ChatColor.BLUE + target.getName());
	        }
	    }
	    
	    //Constant /walkspeed command [1-10]
	    
	    if (cmd.getName().equalsIgnoreCase("walkspeed-1")){
		      
	        // The ten walkspeed presets share the node xessentials.walkspeed and have the same
	        // shape as the flyspeed presets, with setWalkSpeed in place of setFlySpeed.
	        if(!sender.hasPermission("xessentials.walkspeed")){
	        	p.sendMessage(ChatColor.RED + "Invalid permissions!");
	        	return true;
	        }
	        
	        //If the sender does not enter a player
	        if(args.length == 0) {
	            
	            // As with fly speed, the player sees the integer label and not the float set
	            // below.
	            p.sendMessage(ChatColor.GOLD + "Your walking speed was set to " + ChatColor.BLUE + 1);
	            // Preset N sets N divided by 10 here as well, so 1 maps to 0.1f and 10 to 1f;
	            // Bukkit's setWalkSpeed also accepts only -1 to 1.
	            p.setWalkSpeed(0.1f);
	            return true;
	            
	        }
	        //Else if the sender does enter a player
	        else{
	            
	        	// Online lookup only; null leads to the not-found message.
	        	Player target = Bukkit.getServer().getPlayer(args[0]);
	        	
	            //If the player entered does not exist
	            if(target == null){
	            	
	                p.sendMessage(ChatColor.RED + "Could not find player!");
	                return true;
	                
	            }
	            //Else if a player was found
	            target.setWalkSpeed(0.1f);
	            // The target is told after the speed is set, and then the sender gets a
	            // confirmation.
	            target.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + 1);
	            p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s walk speed to " + ChatColor.BLUE + 1);
	            return true;
	        }
        }
		// Same shape as walkspeed-1, with 0.2f. Each preset repeats its float and label in both
		// the self and the target branch.
		if (cmd.getName().equalsIgnoreCase("walkspeed-2")){
		      
	        if(!sender.hasPermission("xessentials.walkspeed")){
	        	p.sendMessage(ChatColor.RED + "Invalid permissions!");
	        	return true;
	        }
	        
	        //If the sender does not enter a player
	        if(args.length == 0) {
	            
	        	p.sendMessage(ChatColor.GOLD + "Your walking speed was set to " + ChatColor.BLUE + 2);
	            // Label 2 maps to 0.2f.
	            p.setWalkSpeed(0.2f);
	            return true;
	        }
	        
	        //Else if the sender does enter a player
	        else{

	            Player target = Bukkit.getServer().getPlayer(args[0]);
	            
	            //If the player entered does not exist
	            if(target == null){
	                p.sendMessage(ChatColor.RED + "Could not find player!");
	                return true;
	            }
	            
	            //Else if a player was found
	            target.setWalkSpeed(0.2f);
	            target.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + 2);
	            p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s walk speed to " + ChatColor.BLUE + 2);
	            return true;
	        }
	    }
		if (cmd.getName().equalsIgnoreCase("walkspeed-3")){
		      
	        if(!sender.hasPermission("xessentials.walkspeed")){
	        	p.sendMessage(ChatColor.RED + "Invalid permissions!");
	        	return true;
	        }
	        
	        //If the sender does not enter a player
	        if(args.length == 0) {
	            
	        	p.sendMessage(ChatColor.GOLD + "Your walking speed was set to " + ChatColor.BLUE + 3);
	            p.setWalkSpeed(0.3f);
	            return true;
	        }
	        
	        //Else if the sender does enter a player
	        else{
	             
	        	Player target = Bukkit.getServer().getPlayer(args[0]);
	        	
	            //If the player entered does not exist
	            if(target == null){
	                p.sendMessage(ChatColor.RED + "Could not find player!");
	                return true;
	            }
	            //Else if a player was found
	            target.setWalkSpeed(0.3f);
	            target.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + 3);
	            p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s walk speed to " + ChatColor.BLUE + 3);
	            return true;
	        }
        }
		// From this preset on, the self message says "walk speed" instead of "walking speed"; only
		// the wording changes.
		if (cmd.getName().equalsIgnoreCase("walkspeed-4")){
		      
	        if(!sender.hasPermission("xessentials.walkspeed")){
	        	p.sendMessage(ChatColor.RED + "Invalid permissions!");
	        	return true;
	        }
	        
	        //If the sender does not enter a player
	        if(args.length == 0) {
	            
	        	p.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + 4);
	            // Label 4 maps to 0.4f.
	            p.setWalkSpeed(0.4f);
	            return true;
	            
	        }
	        
	        //Else if the sender does enter a player
	        else{
	        	
	        	Player target = Bukkit.getServer().getPlayer(args[0]);
	        	
	        	//If the player entered does not exist
	            if(target == null){
	                p.sendMessage(ChatColor.RED + "Could not find player!");
	                return true;
	            }
	            
	            //Else if a player was found
	            target.setWalkSpeed(0.4f);
	            target.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + 4);
	            p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s walk speed to " + ChatColor.BLUE + 4);
	            return true;
	        }
        }
		if (cmd.getName().equalsIgnoreCase("walkspeed-5")){
		      
	        if(!sender.hasPermission("xessentials.walkspeed")){
	        	p.sendMessage(ChatColor.RED + "Invalid permissions!");
	        	return true;
	        }
	        
	        //If the sender does not enter a player
	        if(args.length == 0) {
	            
	        	p.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + 5);
	            p.setWalkSpeed(0.5f);
	            return true;
	            
	        }
	        //Else if the sender does enter a player
	        else{    
	            
	        	Player target = Bukkit.getServer().getPlayer(args[0]);
	        	
	        	//If the player entered does not exist
	            if(target == null){
	                p.sendMessage(ChatColor.RED + "Could not find player!");
	                return true;
	            }
	            
	            //Else if a player was found
	            target.setWalkSpeed(0.5f);
	            target.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + 5);
	            p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s walk speed to " + ChatColor.BLUE + 5);
	            return true;
	        }
        }
		if (cmd.getName().equalsIgnoreCase("walkspeed-6")){
		      
	        if(!sender.hasPermission("xessentials.walkspeed")){
	        	p.sendMessage(ChatColor.RED + "Invalid permissions!");
	        	return true;
	        }
	        
	        //If the sender does not enter a player
	        if(args.length == 0) {
	            
	        	p.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + 6);
	            p.setWalkSpeed(0.6f);
	            return true;
	            
	        }
	        //Else if the sender does enter a player
	        else{
	        	
	        	Player target = Bukkit.getServer().getPlayer(args[0]);
	            
	        	//If the player entered does not exist
	            if(target == null){
	                p.sendMessage(ChatColor.RED + "Could not find player!");
	                return true;
	            }
	            
	            //Else if a player was found
	            target.setWalkSpeed(0.6f);
	            target.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + 6);
	            p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s walk speed to " + ChatColor.BLUE + 6);
	            return true;
	        }
        }
		if (cmd.getName().equalsIgnoreCase("walkspeed-7")){
		      
	        if(!sender.hasPermission("xessentials.walkspeed")){
	        	p.sendMessage(ChatColor.RED + "Invalid permissions!");
	        	return true;
	        }
	        
	        //If the sender does not enter a player
	        if(args.length == 0) {
	            
	        	p.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + 7);
	            p.setWalkSpeed(0.7f);
	            return true;
	            
	        }
	        
	        //Else if the sender does enter a player
	        else{
	        	
	        	Player target = Bukkit.getServer().getPlayer(args[0]);
	            
	        	//If the player entered does not exist
	            if(target == null){
	                p.sendMessage(ChatColor.RED + "Could not find player!");
	                return true;
	            }
	            
	            //Else if a player was found
	            target.setWalkSpeed(0.7f);
	            target.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + 7);
	            p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s walk speed to " + ChatColor.BLUE + 7);
	            return true;
	        }
        }
		if (cmd.getName().equalsIgnoreCase("walkspeed-8")){
		      
	        if(!sender.hasPermission("xessentials.walkspeed")){
	        	p.sendMessage(ChatColor.RED + "Invalid permissions!");
	        	return true;
	        }
	        
	        //If the sender does not enter a player
	        if(args.length == 0) {
	            
	        	p.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + 8);
	            p.setWalkSpeed(0.8f);
	            return true;
	            
	        }
	        
	        //Else if the sender does enter a player
	        else{
	        	
	        	Player target = Bukkit.getServer().getPlayer(args[0]);
	            
	        	//If the player entered does not exist
	            if(target == null){
	                p.sendMessage(ChatColor.RED + "Could not find player!");
	                return true;
	            }
	            
	            //Else if a player was found
	            target.setWalkSpeed(0.8f);
	            target.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + 8);
	            p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s walk speed to " + ChatColor.BLUE + 8);
	            return true;
	        }
        }
		if (cmd.getName().equalsIgnoreCase("walkspeed-9")){
		      
	        if(!sender.hasPermission("xessentials.walkspeed")){
	        	p.sendMessage(ChatColor.RED + "Invalid permissions!");
	        	return true;
	        }
	        
	        //If the sender does not enter a player
	        if(args.length == 0) {
	        	
	        	p.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + 9);
	            p.setWalkSpeed(0.9f);
	            return true;
	            
	        }
	        //Else if the sender does enter a player
	        else{
	        	
	        	Player target = Bukkit.getServer().getPlayer(args[0]);
	            
	        	//If the player entered does not exist
	            if(target == null){
	                p.sendMessage(ChatColor.RED + "Could not find player!");
	                return true;
	            }
	            
	            //Else if a player was found
	            target.setWalkSpeed(0.9f);
	            target.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + 9);
	            p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s walk speed to " + ChatColor.BLUE + 9);
	            return true;
	        }
        }
		// The top walk preset, at the ceiling of the scale.
		if (cmd.getName().equalsIgnoreCase("walkspeed-10")){
		      
	        if(!sender.hasPermission("xessentials.walkspeed")){
	        	p.sendMessage(ChatColor.RED + "Invalid permissions!");
	        	return true;
	        }
	        
	        //If the sender does not enter a player
	        if(args.length == 0) {
	            
	        	p.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + 10);
	            // 1f is the largest value setWalkSpeed accepts, so this preset is the fastest.
	            p.setWalkSpeed(1f);
	            return true;
	            
	        }
	        //Else if the sender does enter a player
	        else{
	        	
	        	Player target = Bukkit.getServer().getPlayer(args[0]);
	            
	        	//If the player entered does not exist
	            if(target == null){
	                p.sendMessage(ChatColor.RED + "Could not find player!");
	                return true;
	            }
	            
	            //Else if the player does exist
	            target.setWalkSpeed(1f);
	            // The target is told only after setWalkSpeed has run.
	            target.sendMessage(ChatColor.GOLD + "Your walk speed was set to " + ChatColor.BLUE + 10);
	            p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s walk speed to " + ChatColor.BLUE + 10);
	            return true;
	        }
        }
		// oxygen refills the air supply used underwater.
		if (cmd.getName().equalsIgnoreCase("oxygen")) {
	        // oxygen has its own node, xessentials.oxygen.
	        if(!sender.hasPermission("xessentials.oxygen")) {
	            p.sendMessage(ChatColor.RED + "Invalid permissions!");
	            return true;
	        }
	        // With no argument the sender's own air is refilled.
	        if(args.length == 0) {
	            // Sent before the air is set, and its wording differs from the target's message
	            // below.
	            p.sendMessage(ChatColor.GOLD + "You oxygen was restored!");
	            // Remaining air is counted in ticks; 300 ticks is 15 seconds at 20 ticks per
	            // second, the usual full supply.
	            p.setRemainingAir(300);
	            return true;
	        }
	        else {
	            // With an argument, only an online player can be refilled.
	            Player target = Bukkit.getServer().getPlayer(args[0]);
	            if(target == null) {
	                p.sendMessage(ChatColor.RED + "Could not find player!");
	                return true;
	            }
	            // Sets the same 300 ticks on the target before either message.
	            target.setRemainingAir(300);
	            target.sendMessage(ChatColor.GOLD + "Your oxygen was refilled!");
	            p.sendMessage(ChatColor.GOLD + "You refilled " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s oxygen");
	            return true;
	        }
	    }
		
		// ban has its own node, xessentials.ban, which unban shares.
		if (cmd.getName().equalsIgnoreCase("ban")) {
	        // The same node is checked again by unban.
	        if(!sender.hasPermission("xessentials.ban")) {
	            p.sendMessage(ChatColor.RED + "Invalid permissions!");
	            return true;
	        }
	        // ban requires a name; an empty call prints an error and returns.
	        if(args.length == 0) {
	            p.sendMessage(ChatColor.RED + "Please specify a player to ban");
	            return true;
	            
	        }
	        else {
	        	// An online match takes the branch below the null check; anything else is banned
	        	// by name as an offline player.
	        	Player target = Bukkit.getServer().getPlayer(args[0]);
	            //Player is offline, ban by name
	            if(target == null) {
	                // For an offline name, the sender's message and the broadcast both go out
	                // before the ban flag is set.
	                p.sendMessage(ChatColor.GOLD + "You have banned " + ChatColor.BLUE + args[0]);
	                // The broadcast reaches every online player and names both the banner and the
	                // typed name.
	                Bukkit.broadcastMessage(ChatColor.BLUE + p.getName() + ChatColor.GOLD + " has banned " + ChatColor.BLUE + args[0]);
	                // getOfflinePlayer returns a player for any name, so this call always runs,
	                // whether or not the name has ever joined.
	                Bukkit.getOfflinePlayer(args[0]).setBanned(true);
	                return true;
	            }
	            // The online branch tells the sender first, then broadcasts, then bans and kicks.
	            p.sendMessage(ChatColor.GOLD + "You have banned " + ChatColor.BLUE + target.getName());
	            Bukkit.broadcastMessage(ChatColor.BLUE + p.getName() + ChatColor.GOLD + " has banned " + ChatColor.BLUE + target.getName());
	            // For an online target the ban flag is set after the broadcast, and the player is
	            // kicked. There is no return, so this falls through to the final return true.
	            target.setBanned(true);
	            // The kick reason names the banner, so the player sees who banned them as they are
	            // disconnected.
	            target.kickPlayer("Banned by " + p.getName());
	        }
	    }
		// unban mirrors ban, with setBanned(false) and no kick.
		if (cmd.getName().equalsIgnoreCase("unban")) {
	        // Checks xessentials.ban, the same node as ban.
	        if(!sender.hasPermission("xessentials.ban")) {
	            p.sendMessage(ChatColor.RED + "Invalid permissions!");
	            return true;
	        }
	        // unban requires a name; an empty call prints an error and returns.
	        if(args.length == 0) {
	            p.sendMessage(ChatColor.RED + "Please specify a player to unban");
	            return true;
	            
	        }
	        else {
	        	// An unbanned player can still be online, so an online match is handled separately
	        	// below.
	        	Player target = Bukkit.getServer().getPlayer(args[0]);
	            //Player is offline, unban by name
	            if(target == null) {
	                // For an offline name, the messages go out before the flag is cleared.
	                p.sendMessage(ChatColor.GOLD + "You have unbanned " + ChatColor.BLUE + args[0]);
	                Bukkit.broadcastMessage(ChatColor.BLUE + p.getName() + ChatColor.GOLD + " has unbanned " + ChatColor.BLUE + args[0]);
	                // getOfflinePlayer gives a player for any name, so unbanning by name has no
	                // not-found case.
	                Bukkit.getOfflinePlayer(args[0]).setBanned(false);
	                return true;
	            }
	            // For an online target, the sender's message and the broadcast both come before
	            // setBanned(false).
	            p.sendMessage(ChatColor.GOLD + "You have unbanned " + ChatColor.BLUE + target.getName());
	            Bukkit.broadcastMessage(ChatColor.BLUE + p.getName() + ChatColor.GOLD + " has unbanned " + ChatColor.BLUE + target.getName());
	            // This branch has no return and falls through to the final return true; no later
	            // block matches "unban", so nothing else runs.
	            target.setBanned(false);
	            
	        }
	    }
		
		// flymode-enable checks xessentials.flyspeed, the node the speed presets use, not
		// xessentials.fly.
		if (cmd.getName().equalsIgnoreCase("flymode-enable")) {
	        // Any player with the speed node can also turn flight on and off through this command.
	        if(!sender.hasPermission("xessentials.flyspeed")) {
	            p.sendMessage(ChatColor.RED + "Invalid permissions!");
	            return true;
	        }
	        // With no argument the sender is put into flight.
	        if(args.length == 0) {
	            
	        	// The message goes out before flight is set.
	        	p.sendMessage(ChatColor.GOLD + "Flying: " + ChatColor.BLUE + "Enabled");
	            // Flight is allowed first, as in /fly, because Bukkit refuses to set a player flying
	            // while flight is not allowed.
	            p.setAllowFlight(true);
	            p.setFlying(true);
	            return true;
	            
	        }
	        else {
	            // With an argument, only an online player can be affected.
	            Player target = Bukkit.getServer().getPlayer(args[0]);
	            if(target == null) {
	                p.sendMessage(ChatColor.RED + "Could not find player!");
	                return true;
	                
	            }
	            // For the target, flight is allowed before setFlying runs, in the same order as
	            // the self branch.
	            target.setAllowFlight(true);
	            // Puts the target into the air straight away, not only allowing flight.
	            target.setFlying(true);
	            target.sendMessage(ChatColor.GOLD + "Flying: " + ChatColor.BLUE + "Enabled");
	            // The sender's confirmation repeats "changed", once in "You changed" and again in
	            // "was changed".
	            p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s flymode was changed!");
	            return true;
	        }
	    }
	 // flymode-disable checks xessentials.flyspeed, like flymode-enable.
	 if (cmd.getName().equalsIgnoreCase("flymode-disable")) {
	        if(!sender.hasPermission("xessentials.flyspeed")) {
	            p.sendMessage(ChatColor.RED + "Invalid permissions!");
	            return true;
	        }
	        // With no argument the sender stops flying.
	        if(args.length == 0) {
	            p.sendMessage(ChatColor.GOLD + "Flying: " + ChatColor.BLUE + "Disabled");
	            // Only the flying state is cleared; allow-flight is left as it was, so a player
	            // who may fly can start flying again.
	            p.setFlying(false);
	            return true;
	        }
	        else {
	            // With an argument, only an online player can be affected.
	            Player target = Bukkit.getServer().getPlayer(args[0]);
	            if(target == null) {
	                p.sendMessage(ChatColor.RED + "Could not find player!");
	                return true;
	            }
	            // As on the self branch, the target stops flying but keeps allow-flight.
	            target.setFlying(false);
	            target.sendMessage(ChatColor.GOLD + "Flying: " + ChatColor.BLUE + "Disabled");
	            p.sendMessage(ChatColor.GOLD + "You changed " + ChatColor.BLUE + target.getName() + ChatColor.GOLD + "'s flymode was changed!");
	            return true;
	        }
	    }
		  // fly toggles flight on and off, unlike flymode-enable and flymode-disable, which each
		  // set one fixed state.
		  if (cmd.getName().equalsIgnoreCase("fly")) {
		        // fly uses its own node, xessentials.fly, separate from the xessentials.flyspeed
		        // node used by the flymode commands.
		        if(!sender.hasPermission("xessentials.fly")) {
		            p.sendMessage(ChatColor.RED + "Invalid permissions!");
		            return true;
		        }
		        // With no argument the sender's own flight is toggled, and exactly one of the two
		        // branches below runs.
		        if(args.length == 0) {
		        	
		            
		            // The toggle follows getAllowFlight, not isFlying, so a player who may fly but
		            // is standing on the ground gets flight disabled.
		            if(p.getAllowFlight()) {
		            	
		            	// Turning off clears both allow-flight and the flying state, so the player
		            	// also drops out of the air.
		            	p.setAllowFlight(false);
		            	// Runs after allow-flight is cleared, so the player ends up neither
		            	// allowed to fly nor flying.
		            	p.setFlying(false);
		            	p.sendMessage(ChatColor.GOLD + "Flying: " + ChatColor.BLUE+ "Disabled");
		            }
		            else if(!p.getAllowFlight()) {

			        	// Allow-flight is set first because setFlying on the next line needs it.
			        	p.setAllowFlight(true);
		            	// The player is put into the air right away.
		            	p.setFlying(true);
			            p.sendMessage(ChatColor.GOLD + "Flying: " + ChatColor.BLUE + "Enabled");
		            }
		            // One return covers both branches of the toggle, so the target code below runs
		            // only when an argument was given.
		            return true;
		            
		        }
		        // Reached only with at least one argument, because the empty case returned above.
		        Player target = Bukkit.getServer().getPlayer(args[0]);
            	
	            // A null target returns here, so the toggle below never runs on a missing player.
	            if(target == null) {
	                // This not-found message asks for a player, while most blocks say the player
	                // could not be found.
	                p.sendMessage(ChatColor.RED + "Please specify a player");
	                return true;
	                
	            }
	            // Toggles by the target's own allow-flight. Only the target is messaged; the
	            // sender gets no confirmation on either branch.
	            if(target.getAllowFlight()) {
	            	
	            	// Clears allow-flight and then the flying state, as in the self branch.
	            	target.setAllowFlight(false);
	            	target.setFlying(false);
	            	target.sendMessage(ChatColor.GOLD + "Flying: " + ChatColor.BLUE+ "Disabled");	
	            	// Each target branch returns on its own, so no path of fly reaches the final
	            	// return.
	            	return true;
	            }
	            else if(!target.getAllowFlight()) {

		        	// Allows flight before setting flying, in the same order as the self branch.
		        	target.setAllowFlight(true);
	            	target.setFlying(true);
		            target.sendMessage(ChatColor.GOLD + "Flying: " + ChatColor.BLUE + "Enabled");
		            
		            // Ends the enabling branch; both branches return true.
		            return true;
	            }
	            
	        }
			    
	// Reached by the kick, online ban and online unban paths, which have no return of their own,
	// and by any command name no block matched. In every case true is returned, so Bukkit never
	// prints usage text from here.
	return true;
	}
}

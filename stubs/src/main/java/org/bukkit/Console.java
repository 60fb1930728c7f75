// Stand-in server's console: java -jar stubs.jar <plug-in jar>, then one line each from standard input (see README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Console {
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		Server server = new Server(new File("."));
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
			try {
				run(server, line.trim());
			} catch(Exception e) {
				System.out.println("Error: " + e);
			}
		}
		server.stop();
	}

	private static void run(Server server, String line) throws Exception {
		String[] words = line.split("\\s+", 4);
		if(line.isEmpty()) return;
		if(line.startsWith("/")) server.dispatch(server.console, line);
		else if(words.length > 1 && words[1].startsWith("/")) server.dispatch(online(server, words[0]), line.substring(line.indexOf('/')));
		else if(words[0].equals("join")) server.join(words[1], words.length > 2 && words[2].equals("op"));
		else if(words[0].equals("quit")) online(server, words[1]).online = false;
		else if(words[0].equals("set")) set(online(server, words[1]), words[2], words[3]);
		else if(words[0].equals("show")) System.out.println(server.getOfflinePlayer(words[1]));
		else if(words[0].equals("sign")) {
			online(server, words[1]);
			SignChangeEvent event = new SignChangeEvent(Arrays.copyOf((line.split("\\s+", 3)[2] + "||||").split("\\|", -1), 4));
			server.getPluginManager().callEvent(event);
			System.out.println("Sign: " + String.join(" | ", event.getLines()));
		}
		else System.out.println("Lines: join NAME [op], quit NAME, NAME /command args, /command args, set NAME FIELD VALUE, show NAME, sign NAME line1|line2, stop");
	}

	private static Player online(Server server, String name) {
		Player player = server.getPlayer(name);
		if(player == null) throw new IllegalArgumentException(name + " is not online");
		return player;
	}

	private static void set(Player player, String field, String value) {
		PlayerInventory inventory = player.getInventory();
		switch(field) {
			case "health": player.setHealth(Double.parseDouble(value)); break;
			case "food": player.setFoodLevel(Integer.parseInt(value)); break;
			case "air": player.setRemainingAir(Integer.parseInt(value)); break;
			case "gamemode": player.setGameMode(GameMode.valueOf(value.toUpperCase())); break;
			case "flying": player.setFlying(Boolean.parseBoolean(value)); break;
			case "allowflight": player.setAllowFlight(Boolean.parseBoolean(value)); break;
			case "onground": player.onGround = Boolean.parseBoolean(value); break;
			case "whitelisted": player.setWhitelisted(Boolean.parseBoolean(value)); break;
			case "location": {
				String[] xyz = value.split(",");
				player.teleport(new Location(Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2])));
				break;
			}
			case "helmet": inventory.setHelmet(new ItemStack(value)); break;
			case "chestplate": inventory.setChestplate(new ItemStack(value)); break;
			case "leggings": inventory.setLeggings(new ItemStack(value)); break;
			case "boots": inventory.setBoots(new ItemStack(value)); break;
			case "item": inventory.contents.add(new ItemStack(value)); break;
			default: throw new IllegalArgumentException("No field " + field + ": health, food, air, gamemode, flying, allowflight, onground, whitelisted, location, helmet, chestplate, leggings, boots, item");
		}
		System.out.println(player);
	}
}

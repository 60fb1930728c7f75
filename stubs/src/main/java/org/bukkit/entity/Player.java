// Stand-in for the Bukkit API: an online player, with the state that commands change and the range checks a server makes.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends OfflinePlayer implements CommandSender {
	public boolean online, onGround = true;
	/** Every message this player has received, oldest first. */
	public final List<String> messages = new ArrayList<String>();
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int foodLevel = 20, remainingAir = 300;
	private boolean flying, allowFlight;
	private float flySpeed = 0.1f, walkSpeed = 0.2f;
	private Location location = new Location(0, 64, 0);
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name) { super(name); }

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(getName() + " <- " + message);
	}

	/** A permission that nobody declares defaults to ops. */
	public boolean hasPermission(String name) { return isOp(); }

	public boolean isOnline() { return online; }

	public GameMode getGameMode() { return gameMode; }

	public void setGameMode(GameMode mode) { gameMode = mode; }

	public double getHealth() { return health; }

	/**
	 * The upper bound is fixed at 20 here, whereas Bukkit checks against the player's maximum
	 * health.
	 */
	public void setHealth(double value) {
		if(value < 0 || value > 20) throw new IllegalArgumentException("Health must be between 0 and 20, not " + value);
		health = value;
	}

	public int getFoodLevel() { return foodLevel; }

	public void setFoodLevel(int value) { foodLevel = value; }

	public int getRemainingAir() { return remainingAir; }

	public void setRemainingAir(int ticks) { remainingAir = ticks; }

	public boolean isFlying() { return flying; }

	public void setFlying(boolean value) {
		if(value && !allowFlight) throw new IllegalArgumentException("Cannot make " + getName() + " fly while flight is not allowed");
		flying = value;
	}

	public boolean getAllowFlight() { return allowFlight; }

	public void setAllowFlight(boolean value) { allowFlight = value; }

	public boolean isOnGround() { return onGround; }

	public float getFlySpeed() { return flySpeed; }

	public void setFlySpeed(float value) { flySpeed = speed(value); }

	public float getWalkSpeed() { return walkSpeed; }

	public void setWalkSpeed(float value) { walkSpeed = speed(value); }

	private static float speed(float value) {
		if(value < -1 || value > 1) throw new IllegalArgumentException(value + " is too high or too low: a speed goes from -1 to 1");
		return value;
	}

	public PlayerInventory getInventory() { return inventory; }

	/**
	 * Returns the stored Location itself, so changing it moves the player; Bukkit returns a new
	 * copy on each call.
	 */
	public Location getLocation() { return location; }

	/**
	 * Always succeeds here; Bukkit returns false when the teleport is cancelled.
	 */
	public boolean teleport(Location to) {
		location = to;
		return true;
	}

	/** Takes the player off the server with the message on their screen. */
	public void kickPlayer(String message) {
		online = false;
		System.out.println(getName() + " was kicked: " + message);
	}

	@Override
	public String toString() {
		return getName() + ": online=" + online + " op=" + isOp() + " banned=" + isBanned() + " whitelisted=" + isWhitelisted()
			+ " gamemode=" + gameMode + " health=" + health + " food=" + foodLevel + " air=" + remainingAir
			+ " flying=" + flying + " allowflight=" + allowFlight + " onground=" + onGround
			+ " flyspeed=" + flySpeed + " walkspeed=" + walkSpeed + " location=" + location + " " + inventory;
	}
}

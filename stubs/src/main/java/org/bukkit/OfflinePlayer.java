// Stand-in for the Bukkit API: the one record the server keeps for a name, online or not.
package org.bukkit;

public class OfflinePlayer {
	private final String name;
	private boolean op, banned, whitelisted;

	public OfflinePlayer(String name) { this.name = name; }

	public String getName() { return name; }

	public boolean isOp() { return op; }

	public void setOp(boolean value) { op = value; }

	public boolean isBanned() { return banned; }

	public void setBanned(boolean value) { banned = value; }

	public boolean isWhitelisted() { return whitelisted; }

	public void setWhitelisted(boolean value) { whitelisted = value; }
}

// Stand-in for the Bukkit API (no registry serves it): the static entry point to the one running server.
package org.bukkit;

public final class Bukkit {
	private static Server server;

	public static Server getServer() { return server; }

	public static void setServer(Server running) { server = running; }

	public static void broadcastMessage(String message) { server.broadcastMessage(message); }

	public static OfflinePlayer getOfflinePlayer(String name) { return server.getOfflinePlayer(name); }
}

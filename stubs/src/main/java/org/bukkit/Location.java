// Stand-in for the Bukkit API: a place in the one world of the stand-in server.
package org.bukkit;

public class Location {
	private final double x, y, z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public String toString() { return x + "," + y + "," + z; }
}

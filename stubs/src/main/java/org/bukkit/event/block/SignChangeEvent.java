// Stand-in for the Bukkit API: a player has written a sign; listeners may change its lines.
package org.bukkit.event.block;

public class SignChangeEvent {
	private final String[] lines;

	public SignChangeEvent(String[] lines) { this.lines = lines; }

	public String[] getLines() { return lines; }

	public void setLine(int index, String line) { lines[index] = line; }
}

package me.DalleZa.xEssentials;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

/**
 * The plugin's sign listener. When a player writes a sign, the & colour codes on each line become
 * colours, so "&aHi" is a green "Hi".
 */
public class SignListener implements Listener {
	
	@EventHandler
	public void onSignChange(SignChangeEvent e) {
		String[] lines = e.getLines();
		for(int i = 0; i < lines.length; i++) {
			e.setLine(i, ChatColor.translateAlternateColorCodes('&', lines[i]));
		}
	}

}

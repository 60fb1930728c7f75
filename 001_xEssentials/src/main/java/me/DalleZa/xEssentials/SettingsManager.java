package me.DalleZa.xEssentials;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Makes sure the plugin's data folder holds its config.yml.
 */
public class SettingsManager {
	
	private static SettingsManager instance = new SettingsManager();
	
	public static SettingsManager getInstance() {
		return instance;
	}
	
	// Writes the bundled config.yml into the data folder when the file is missing there.
	public void setup(JavaPlugin plugin) {
		plugin.saveDefaultConfig();
	}

}

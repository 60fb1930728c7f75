package me.DalleZa.xEssentials;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Asks the plugin site's update service (updateUrl in config.yml) for the project's newest file. When
 * its version differs from the running one, it is downloaded under the plugin jar's name into the
 * server's update folder, plugins/update/, where the server takes it up at its next start. This runs
 * in a thread of its own, so a slow or absent service does not hold the server's start.
 */
public class Updater {
	
	public enum UpdateType {
		DEFAULT	//Download the newest file when its version differs
	}
	
	public Updater(JavaPlugin plugin, int projectId, File file, UpdateType type, boolean announce) {
		String query = plugin.getConfig().getString("updateUrl") + "?projectIds=" + projectId;
		String prefix = "[" + plugin.getDescription().getName() + "] ";
		new Thread(() -> {
			try {
				// The service answers with a list of the project's files, oldest first, each named like "xEssentials v1.2"
				JsonArray files;
				try(InputStreamReader in = new InputStreamReader(new URL(query).openStream(), "UTF-8")) {
					files = JsonParser.parseReader(in).getAsJsonArray();
				}
				JsonObject newest = files.get(files.size() - 1).getAsJsonObject();
				String name = newest.get("name").getAsString();
				String version = name.substring(name.lastIndexOf(" v") + 2);
				if(version.equals(plugin.getDescription().getVersion())) {
					if(announce) Bukkit.getServer().getLogger().info(prefix + "No update: " + name + " is the running version");
					return;
				}
				File folder = new File(plugin.getDataFolder().getParentFile(), "update");
				folder.mkdirs();
				try(InputStream in = new URL(newest.get("downloadUrl").getAsString()).openStream()) {
					Files.copy(in, new File(folder, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
				if(announce) Bukkit.getServer().getLogger().info(prefix + "Downloaded " + name + " into plugins/update; it is used at the next start");
			} catch(Exception e) {
				Bukkit.getServer().getLogger().warning(prefix + "Could not check for updates: " + e);
			}
		}).start();
	}

}

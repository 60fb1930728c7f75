// Stand-in for the Bukkit API: a plug-in's main class, loaded from its jar (or classes folder) as a server does.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements CommandExecutor {
	private PluginDescriptionFile description;
	private File file, dataFolder;
	private URLClassLoader loader;
	private FileConfiguration config;

	/** Reads plugin.yml from the jar and creates its main class, with the data folder pluginsFolder/name. */
	public static JavaPlugin load(File file, File pluginsFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, JavaPlugin.class.getClassLoader());
		PluginDescriptionFile description;
		try(InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		plugin.description = description;
		plugin.file = file;
		plugin.loader = loader;
		plugin.dataFolder = new File(pluginsFolder, description.getName());
		return plugin;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public PluginDescriptionFile getDescription() { return description; }

	public File getDataFolder() { return dataFolder; }

	protected File getFile() { return file; }

	private File configFile() { return new File(dataFolder, "config.yml"); }

	public FileConfiguration getConfig() {
		if(config == null) config = new FileConfiguration(configFile(), loader.findResource("config.yml"));
		return config;
	}

	public void saveConfig() { getConfig().save(configFile()); }

	/** Writes the jar's config.yml into the data folder when the folder has none. */
	public void saveDefaultConfig() {
		if(configFile().exists()) return;
		dataFolder.mkdirs();
		try(InputStream in = loader.findResource("config.yml").openStream()) {
			Files.copy(in, configFile().toPath());
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

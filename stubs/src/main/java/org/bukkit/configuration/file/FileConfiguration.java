// Stand-in for the Bukkit API: a plug-in's config.yml, with the jar's config.yml as its defaults. Top-level keys only.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.URL;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values, defaults;
	private boolean copyDefaults;

	public FileConfiguration(File file, URL defaultsUrl) {
		try {
			values = read(file.exists() ? file.toURI().toURL() : null);
			defaults = read(defaultsUrl);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Map<String, Object> read(URL url) throws IOException {
		Map<String, Object> map = null;
		if(url != null) {
			try(InputStream in = url.openStream()) {
				map = new Yaml().load(in);
			}
		}
		return map == null ? new LinkedHashMap<String, Object>() : map;
	}

	/** The stand-in's options are the configuration itself. */
	public FileConfiguration options() { return this; }

	/** Whether saving writes the defaults of the keys that the file lacks. */
	public void copyDefaults(boolean value) { copyDefaults = value; }

	private Object get(String path) { return values.containsKey(path) ? values.get(path) : defaults.get(path); }

	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/**
	 * Failures come out as UncheckedIOException here, whereas Bukkit's save declares a checked
	 * IOException.
	 */
	public void save(File file) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		if(copyDefaults) out.putAll(defaults);
		out.putAll(values);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try(Writer writer = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(out, writer);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

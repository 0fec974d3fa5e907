// Stand-in server API.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader r = new FileReader(file)) {
			return loadConfiguration(r);
		} catch (IOException e) {
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration c = new YamlConfiguration();
		// Malformed YAML throws here; Bukkit logs the error and returns an empty configuration.
		if (new Yaml().load(reader) instanceof Map<?, ?> m) {
			c.root = (Map<String, Object>) m;
		}
		return c;
	}
}

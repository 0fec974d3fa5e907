// Stand-in server API.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	/** A missing or unreadable file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader r = new FileReader(file)) {
			return loadConfiguration(r);
		} catch (IOException e) {
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration c = new YamlConfiguration();
		if (new Yaml().load(reader) instanceof Map<?, ?> m) {
			c.root = sections(m);
		}
		return c;
	}

	/** Keys such as the reward number 1 become the text "1", as paths are text. */
	static Map<String, Object> sections(Map<?, ?> m) {
		Map<String, Object> s = new LinkedHashMap<>();
		m.forEach((k, v) -> s.put(String.valueOf(k), v instanceof Map<?, ?> n ? sections(n) : v));
		return s;
	}
}

// Stand-in server API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.*;

public class FileConfiguration {
	Map<String, Object> root = new LinkedHashMap<>();
	final Map<String, Object> defaults = new LinkedHashMap<>();
	boolean copyDefaults;

	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean value) { copyDefaults = value; }
	public void addDefault(String path, Object value) { defaults.put(path, value); }
	/**
	 * Copies only the top-level entries, so get finds no default for a dotted path; Bukkit adds
	 * every nested path.
	 */
	public void addDefaults(FileConfiguration c) { defaults.putAll(c.root); }

	Object find(String path) {
		Object o = root;
		for (String k : path.split("\\.")) {
			o = o instanceof Map m ? m.getOrDefault(k, m.get(k.matches("\\d+") ? Integer.valueOf(k) : k)) : null;
		}
		return o;
	}

	public Object get(String path) {
		Object o = find(path);
		return o != null ? o : defaults.get(path);
	}

	public void set(String path, Object value) {
		Map<String, Object> m = root;
		String[] k = path.split("\\.");
		for (int i = 0; i < k.length - 1; i++) {
			m = (Map<String, Object>) m.computeIfAbsent(k[i], x -> new LinkedHashMap<>());
		}
		m.put(k[k.length - 1], value);
	}

	public String getString(String path) { return Objects.toString(get(path), null); }
	/**
	 * A numeric string gives 0 here; Bukkit parses it.
	 */
	public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

	public List<String> getStringList(String path) {
		return new ArrayList<>(get(path) instanceof List<?> v ? v.stream().map(String::valueOf).toList() : List.of());
	}

	public void save(File file) throws IOException {
		if (copyDefaults) {
			defaults.forEach((p, v) -> { if (find(p) == null) set(p, v); });
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions d = new DumperOptions();
		d.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(d).dump(root));
	}
}

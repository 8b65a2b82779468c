// Stand-in for Bukkit's YAML configuration, read with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	final Object root;

	public FileConfiguration(InputStream in) {
		root = new Yaml().load(in);
	}

	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public String getString(String path) {
		// A missing path gives the text "null" here, whereas Bukkit's getString returns null.
		return String.valueOf(get(path));
	}

	public List<String> getStringList(String path) {
		Object value = get(path);
		return value instanceof List ? (List<String>) value : new ArrayList<String>();
	}

	public long getLong(String path) {
		return ((Number) get(path)).longValue();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
}

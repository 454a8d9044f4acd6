// Stand-in for Bukkit's FileConfiguration: a YAML file read and written through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> root;

	public FileConfiguration(File file) {
		try {
			root = new Yaml().load(Files.readString(file.toPath()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The value at a dotted path, as text; null where absent. */
	public String getString(String path) {
		Object value = root;
		for (String name : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(name) : null;
		}
		return value == null ? null : value.toString();
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> map = root;
		String[] names = path.split("\\.");
		for (int i = 0; i < names.length - 1; i++) {
			// A missing parent section gives a NullPointerException here, where Bukkit creates the
			// section.
			map = (Map<String, Object>) map.get(names[i]);
		}
		map.put(names[names.length - 1], value);
	}

	public void save(File file) {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			Files.writeString(file.toPath(), new Yaml(options).dump(root));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

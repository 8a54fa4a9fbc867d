/* Stand-in for Bukkit's YAML FileConfiguration, through snakeyaml: dotted paths are nested sections,
   unset paths fall back to the defaults, which copyDefaults writes into the saved file. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Keeps the read values and the added defaults as nested maps, answering a dotted path from the
 * values and then from the defaults, and save writes the values as block-style YAML.
 */
public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	public class Options {
		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	public Options options() {
		return new Options();
	}

	// Reads the file, if it is there
	public void load(File file) throws IOException {
		// A missing file leaves the values empty here, unlike Bukkit's YAML load, which throws
		// FileNotFoundException.
		if (file.isFile()) {
			try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				Map<String, Object> read = new Yaml().load(in);
				if (read != null) {
					values.putAll(read);
				}
			}
		}
	}

	public void save(File file) throws IOException {
		if (copyDefaults) {
			merge(values, defaults);
		}
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(values, out);
		}
	}

	// Adds what the target lacks, section by section
	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> into, Map<String, Object> from) {
		for (Map.Entry<String, Object> e : from.entrySet()) {
			if (e.getValue() instanceof Map) {
				merge((Map<String, Object>) into.computeIfAbsent(e.getKey(), k -> new LinkedHashMap<>()), (Map<String, Object>) e.getValue());
			} else {
				into.putIfAbsent(e.getKey(), e.getValue());
			}
		}
	}

	private static Object find(Map<String, Object> root, String path) {
		Object o = root;
		for (String key : path.split("\\.")) {
			o = o instanceof Map ? ((Map<?, ?>) o).get(key) : null;
		}
		return o;
	}

	private Object get(String path) {
		Object o = find(values, path);
		return o != null ? o : find(defaults, path);
	}

	public String getString(String path) {
		return getString(path, null);
	}

	public String getString(String path, String def) {
		Object o = get(path);
		return o != null ? o.toString() : def;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object o = get(path);
		if (o instanceof List) {
			for (Object item : (List<?>) o) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	public int getInt(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}

	@SuppressWarnings("unchecked")
	public void addDefault(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> m = defaults;
		for (int i = 0; i < keys.length - 1; i++) {
			m = (Map<String, Object>) m.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
		}
		m.put(keys[keys.length - 1], value);
	}
}

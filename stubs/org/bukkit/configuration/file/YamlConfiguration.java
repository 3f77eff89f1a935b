// Bukkit API stand-in: no registry serves the API.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.*;

public class YamlConfiguration
{
	Map<String, Object> root = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File file)
	{
		YamlConfiguration config = new YamlConfiguration();
		try (FileReader reader = new FileReader(file))
		{
			Map<String, Object> map = new Yaml().load(reader);
			if (map != null) {config.root = map;}
		}
		catch (IOException e) {}
		return config;
	}

	public void save(File file) throws IOException
	{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (FileWriter writer = new FileWriter(file)) {new Yaml(options).dump(root, writer);}
	}

	Object get(String path)
	{
		Object value = root;
		for (String key : path.split("\\."))
		{
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public boolean contains(String path) {return get(path) != null;}
	public String getString(String path) {return Objects.toString(get(path), null);}
	public int getInt(String path) {Object value = get(path); return value instanceof Number ? ((Number) value).intValue() : 0;}

	public void set(String path, Object value)
	{
		Map<String, Object> map = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++)
		{
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		// A null value is stored as an entry here, whereas Bukkit's set with null removes the key.
		map.put(keys[keys.length - 1], value);
	}
}

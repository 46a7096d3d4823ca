// Stand-in of the Bukkit API.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<?, ?> map;

	public PluginDescriptionFile(InputStream stream) throws InvalidDescriptionException {
		Object yaml = new Yaml().load(stream);
		// Only name and main are checked here, while Bukkit also rejects a plugin.yml that has no
		// version, which getVersion turns into "null".
		if (!(yaml instanceof Map) || ((Map<?, ?>) yaml).get("name") == null || ((Map<?, ?>) yaml).get("main") == null)
			throw new InvalidDescriptionException("plugin.yml needs a name and a main");
		map = (Map<?, ?>) yaml;
	}

	public String getName() {
		return map.get("name").toString();
	}

	public String getVersion() {
		return String.valueOf(map.get("version"));
	}

	public String getMain() {
		return map.get("main").toString();
	}

	public List<String> getAuthors() {
		List<String> authors = new ArrayList<>();
		if (map.get("author") != null)
			authors.add(map.get("author").toString());
		if (map.get("authors") instanceof List)
			for (Object author : (List<?>) map.get("authors"))
				authors.add(author.toString());
		return authors;
	}

	public Map<?, ?> getCommands() {
		return map.get("commands") instanceof Map ? (Map<?, ?>) map.get("commands") : Collections.emptyMap();
	}
}

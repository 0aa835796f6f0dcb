// Stand-in for Bukkit's YamlConfiguration: reads a YAML file with SnakeYAML, which throws on malformed YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	private Object values;

	@Override
	public void load(File file) throws IOException {
		try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
			// Malformed YAML throws SnakeYAML's unchecked exception here; Bukkit throws
			// InvalidConfigurationException.
			values = new Yaml().load(reader);
		}
	}
}

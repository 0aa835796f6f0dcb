// Stand-in for Bukkit's FileConfiguration: a configuration loaded from a file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

public abstract class FileConfiguration {

	public abstract void load(File file) throws IOException;
}

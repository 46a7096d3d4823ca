// Stand-in of the Bukkit API: reads plugin.yml out of a jar and makes its main class.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginLoader {
	public PluginDescriptionFile getPluginDescription(File file) throws InvalidDescriptionException {
		try (JarFile jar = new JarFile(file)) {
			ZipEntry entry = jar.getEntry("plugin.yml");
			if (entry == null)
				throw new InvalidDescriptionException(file + " holds no plugin.yml");
			return new PluginDescriptionFile(jar.getInputStream(entry));
		} catch (IOException | RuntimeException e) {
			throw new InvalidDescriptionException(file + ": " + e);
		}
	}

	public Plugin loadPlugin(File file) throws InvalidPluginException, InvalidDescriptionException {
		PluginDescriptionFile description = getPluginDescription(file);
		try {
			// Each jar gets its own loader, so plugins cannot see one another's classes, unlike
			// Bukkit, whose plugin loaders look up classes across plugins.
			ClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
			JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).newInstance();
			plugin.init(this, description, file);
			return plugin;
		} catch (ReflectiveOperationException | IOException | ClassCastException e) {
			throw new InvalidPluginException(e);
		}
	}
}

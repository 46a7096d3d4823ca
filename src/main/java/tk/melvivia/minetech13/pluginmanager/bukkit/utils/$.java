package tk.melvivia.minetech13.pluginmanager.bukkit.utils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

import tk.melvivia.minetech13.pluginmanager.bukkit.ProjectMain;

/**
 * Enables, disables, loads and unloads plugins through the server's plugin manager.
 */
public final class $ {

	private $() {
	}

	public static void enable(final Plugin plugin) {
		Bukkit.getPluginManager().enablePlugin(plugin);
	}

	public static void disable(final Plugin plugin) {
		Bukkit.getPluginManager().disablePlugin(plugin);
	}

	/**
	 * Unloads and loads the plugin again from its jar, as a new instance.
	 */
	public static void reload(final Plugin plugin) {
		// The name is read from the old instance after unload, and load finds the jar by that
		// name.
		unload(plugin);
		load(plugin.getDescription().getName());
	}

	/**
	 * Disables the plugin, takes it out of the plugin manager's private plugins list and lookupNames
	 * map, which the API has no call for, and closes its class loader, so its jar can be loaded again.
	 */
	public static void unload(final Plugin plugin) {
		final PluginManager manager = Bukkit.getPluginManager();
		// The plugin is disabled while still listed. If a field lookup below fails, it stays
		// disabled but registered.
		disable(plugin);
		// The names must match the manager's private fields. lookupNames may map several names to
		// the plugin, so every entry holding it is removed.
		try {
			((List<?>) field(manager, "plugins")).remove(plugin);
			((Map<?, ?>) field(manager, "lookupNames")).values().removeIf(value -> value == plugin);
			// After close, classes not yet loaded from the old jar can no longer be loaded through
			// this loader.
			final ClassLoader loader = plugin.getClass().getClassLoader();
			if (loader instanceof Closeable)
				((Closeable) loader).close();
		} catch (ReflectiveOperationException | IOException e) {
			e.printStackTrace();
		}
	}

	private static Object field(final PluginManager manager, final String name) throws ReflectiveOperationException {
		// getDeclaredField looks only at the manager's own class, not at its superclasses.
		final Field field = manager.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(manager);
	}

	/**
	 * Loads, sets up and enables the plugin of that name from its jar in the plugins folder.
	 */
	public static void load(final String name) {
		// Jars are tried in name order and the first one with a matching name is loaded. With no
		// match nothing happens.
		for (final File file : jars())
			try {
				if (ProjectMain.getInstance().getPluginLoader().getPluginDescription(file).getName().equals(name)) {
					final Plugin plugin = Bukkit.getPluginManager().loadPlugin(file);
					// onLoad runs before enabling, in the order of a normal start.
					plugin.onLoad();
					enable(plugin);
					return;
				}
			} catch (InvalidDescriptionException | InvalidPluginException e) {
				e.printStackTrace();
			}
	}

	/**
	 * @return the jars in the plugins folder whose plugin is not loaded, or whose plugin.yml can't be
	 *         read
	 */
	public static List<File> getNotLoadedPlugins() {
		final List<File> files = new ArrayList<File>();
		for (final File file : jars())
			try {
				final String name = ProjectMain.getInstance().getPluginLoader().getPluginDescription(file).getName();
				if (Bukkit.getPluginManager().getPlugin(name) == null)
					files.add(file);
			} catch (InvalidDescriptionException e) {
				files.add(file);
			}
		return files;
	}

	private static List<File> jars() {
		final File[] files = ProjectMain.getInstance().getDataFolder().getParentFile()
				.listFiles((dir, name) -> name.endsWith(".jar"));
		// listFiles gives no set order, so sorting keeps the list and the choice of jar stable.
		Arrays.sort(files);
		return Arrays.asList(files);
	}
}

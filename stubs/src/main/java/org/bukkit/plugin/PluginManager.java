// Stand-in of the Bukkit API: loads and enables plugins and passes events to their listeners.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final PluginLoader loader = new PluginLoader();
	private final List<Plugin> plugins = new ArrayList<>();
	private final Map<String, Plugin> lookupNames = new HashMap<>();
	private final Map<Plugin, List<Listener>> listeners = new LinkedHashMap<>();

	public Plugin loadPlugin(File file) throws InvalidPluginException, InvalidDescriptionException {
		Plugin plugin = loader.loadPlugin(file);
		plugins.add(plugin);
		lookupNames.put(plugin.getDescription().getName(), plugin);
		return plugin;
	}

	public Plugin[] loadPlugins(File directory) {
		File[] jars = directory.listFiles((dir, name) -> name.endsWith(".jar"));
		Arrays.sort(jars);
		List<Plugin> loaded = new ArrayList<>();
		for (File jar : jars)
			try {
				Plugin plugin = loadPlugin(jar);
				plugin.onLoad();
				loaded.add(plugin);
			} catch (InvalidPluginException | InvalidDescriptionException e) {
				e.printStackTrace();
			}
		return loaded.toArray(new Plugin[0]);
	}

	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}

	public Plugin getPlugin(String name) {
		return lookupNames.get(name);
	}

	public void enablePlugin(Plugin plugin) {
		((JavaPlugin) plugin).setEnabled(true);
	}

	public void disablePlugin(Plugin plugin) {
		((JavaPlugin) plugin).setEnabled(false);
		listeners.remove(plugin);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// No check that the plugin is enabled here, while Bukkit throws when a plugin that is not
		// enabled registers a listener.
		listeners.computeIfAbsent(plugin, key -> new ArrayList<>()).add(listener);
	}

	/**
	 * Handlers run in plugin registration order, and only public methods are found; Bukkit orders
	 * them by the annotation's priority and honors ignoreCancelled.
	 */
	public void callEvent(Event event) {
		for (List<Listener> list : new ArrayList<>(listeners.values()))
			for (Listener listener : list)
				for (Method method : listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
							&& method.getParameterTypes()[0].isInstance(event))
						try {
							method.invoke(listener, event);
						} catch (ReflectiveOperationException e) {
							e.printStackTrace();
						}
	}
}

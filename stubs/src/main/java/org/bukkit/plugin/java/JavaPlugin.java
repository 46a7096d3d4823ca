// Stand-in of the Bukkit API: the base of a plugin's main class, whose server is set before its fields.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

public abstract class JavaPlugin implements Plugin {
	private final Server server = Bukkit.getServer();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private PluginLoader loader;
	private PluginDescriptionFile description;
	private File file;
	private boolean enabled;

	/** Called by the loader once the main class is made. */
	public final void init(PluginLoader loader, PluginDescriptionFile description, File file) {
		this.loader = loader;
		this.description = description;
		this.file = file;
		for (Object name : description.getCommands().keySet())
			commands.put(name.toString(), new PluginCommand());
	}

	public Server getServer() {
		return server;
	}

	/**
	 * Only exact names from plugin.yml's commands give a command here, while Bukkit lower-cases
	 * the name and looks it up in the server's command map.
	 */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public PluginLoader getPluginLoader() {
		return loader;
	}

	public File getDataFolder() {
		return new File(file.getParentFile(), description.getName());
	}

	@Override
	public PluginDescriptionFile getDescription() {
		return description;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled)
				onEnable();
			else
				onDisable();
		}
	}

	@Override
	public void onLoad() {
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}

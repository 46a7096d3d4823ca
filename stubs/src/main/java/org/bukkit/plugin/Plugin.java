// Stand-in of the Bukkit API.
package org.bukkit.plugin;

public interface Plugin {
	PluginDescriptionFile getDescription();

	boolean isEnabled();

	void onLoad();
}

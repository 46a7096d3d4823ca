package tk.melvivia.minetech13.pluginmanager.bungeecord;

import net.md_5.bungee.api.plugin.Plugin;

/**
 * The main class.
 */
public class BungeeProjectMain extends Plugin {
	
}

/*
 * Builds a paged inventory menu for one player and opens it for that player. The menu lists every
 * plugin known to the server's plugin manager, then adds one entry for each file returned by
 * $.getNotLoadedPlugins(). Each loadPlugins call creates a fresh pane and stores it in
 * pluginInventory, so the field holds the pane from the most recent call, whichever player it was
 * built for.
 */
package tk.melvivia.minetech13.pluginmanager.bukkit.manager;

import java.io.File;

import org.bukkit.DyeColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

import tk.melvivia.minetech13.pluginmanager.bukkit.ProjectMain;
import tk.melvivia.minetech13.pluginmanager.bukkit.action.InstantLoadButton;
import tk.melvivia.minetech13.pluginmanager.bukkit.action.PluginButton;
import tk.melvivia.minetech13.pluginmanager.bukkit.factory.ColoredFactory;
import tk.melvivia.minetech13.pluginmanager.bukkit.inventroy.PagedPane;
import tk.melvivia.minetech13.pluginmanager.bukkit.utils.$;
import tk.melvivia.minetech13.pluginmanager.utils.L$;

/**
 * The InventoryManager is main inventory manager.
 */
public class InventoryManager {
	
	private final ProjectMain projectMain;
	
	/**
	 * Replaced on every loadPlugins call and null until the first call.
	 */
	private PagedPane pluginInventory;
	
	public InventoryManager(final ProjectMain projectMain) {
		this.projectMain = projectMain;
	}
	
	public void loadPlugins(final Player p) {
		this.pluginInventory = new PagedPane(4, 6, "§1Plugin§3Manager§bGUI");
		
		// Enabled plugins get a lime dye button and disabled ones a red one. Both use the same
		// lore key, filled with the plugin's version and its authors list, while the display-name
		// key differs (plugin_e vs plugin_d).
		for(final Plugin plugin : this.getProjectMain().getServer().getPluginManager().getPlugins()) {
			final ItemStack itemStack;
			if(plugin.isEnabled()) {
				itemStack = new ColoredFactory(ColoredFactory.DyeType.DYE).setColor(DyeColor.LIME)
						.setDisplayName(L$.$s("plmanager.button.plugin_e", p, plugin.getDescription().getName()))
						.addLore(L$.$s("plmanager.button.plugin.desc", p, plugin.getDescription().getVersion(), plugin.getDescription().getAuthors())).build();
			} else {
				itemStack = new ColoredFactory(ColoredFactory.DyeType.DYE).setColor(DyeColor.RED)
						.setDisplayName(L$.$s("plmanager.button.plugin_d", p, plugin.getDescription().getName()))
						.addLore(L$.$s("plmanager.button.plugin.desc", p, plugin.getDescription().getVersion(), plugin.getDescription().getAuthors())).build();
			}
			pluginInventory.addButton(new PluginButton(itemStack, plugin, p), p);
		}
		
		for(final File file : $.getNotLoadedPlugins())
			try {
				// A file whose description cannot be parsed has its stack trace printed and gets
				// no button, and the loop goes on, so the menu still opens with the remaining
				// entries.
				final PluginDescriptionFile desc = this.projectMain.getPluginLoader().getPluginDescription(file);
				this.pluginInventory.addButton(new InstantLoadButton(desc.getName(), p), p);
			} catch (InvalidDescriptionException e) {
				e.printStackTrace();
			}
		pluginInventory.open(p);
	}

	public ProjectMain getProjectMain() {
		return projectMain;
	}
	
}

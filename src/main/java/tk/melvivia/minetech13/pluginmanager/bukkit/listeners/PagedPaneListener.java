package tk.melvivia.minetech13.pluginmanager.bukkit.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.InventoryHolder;

import tk.melvivia.minetech13.pluginmanager.bukkit.inventroy.PagedPane;

/**
 * Hands clicks in a {@link PagedPane} to the pane; no item can be taken out of it.
 */
public class PagedPaneListener implements Listener {

	@EventHandler
	public void onInventoryClick(final InventoryClickEvent event) {
		// getInventory is the top inventory, so clicks in the player's own inventory below also
		// count while a pane is open.
		final InventoryHolder holder = event.getInventory().getHolder();
		if (holder instanceof PagedPane) {
			// The click is cancelled before the pane acts, also on empty slots and controls.
			event.setCancelled(true);
			((PagedPane) holder).onClick(event);
		}
	}
}

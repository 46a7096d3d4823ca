/*
 * Pairs an item with an optional click action; PagedPane shows the item and forwards clicks on its
 * slot to onClick.
 */
package tk.melvivia.minetech13.pluginmanager.bukkit.inventroy;

import java.util.function.Consumer;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * An item in a {@link PagedPane} whose click runs an action.
 */
public class Button {
	private final ItemStack item;
	private Consumer<InventoryClickEvent> action;

	public Button(final ItemStack item) {
		this.item = item;
	}

	public void setAction(final Consumer<InventoryClickEvent> action) {
		this.action = action;
	}

	public ItemStack getItem() {
		return item;
	}

	public void onClick(final InventoryClickEvent event) {
		// Without an action set the click does nothing; PagedPaneListener has already cancelled
		// it.
		if (action != null)
			action.accept(event);
	}
}

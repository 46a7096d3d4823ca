// Stand-in of the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;

/**
 * Has no bottom inventory, unlike Bukkit.
 */
public class InventoryView {
	private final Player player;
	private final Inventory top;

	public InventoryView(Player player, Inventory top) {
		this.player = player;
		this.top = top;
	}

	public HumanEntity getPlayer() {
		return player;
	}

	public Inventory getTopInventory() {
		return top;
	}
}

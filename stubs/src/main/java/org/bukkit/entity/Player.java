// Stand-in of the Bukkit API: a player with a client locale, an op flag and permissions.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player implements HumanEntity, CommandSender {
	private final String name;
	private final String locale;
	private final boolean op;
	private final List<String> permissions;
	private InventoryView openInventory;

	public Player(String name, String locale, boolean op, String... permissions) {
		this.name = name;
		this.locale = locale;
		this.op = op;
		this.permissions = Arrays.asList(permissions);
	}

	public boolean isOp() {
		return op;
	}

	/**
	 * Ops get nothing extra here, unlike Bukkit's op default.
	 */
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void openInventory(Inventory inventory) {
		openInventory = new InventoryView(this, inventory);
	}

	/**
	 * Null until opened; Bukkit returns the player's own view.
	 */
	public InventoryView getOpenInventory() {
		return openInventory;
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		public String getLocale() {
			return locale;
		}
	}
}

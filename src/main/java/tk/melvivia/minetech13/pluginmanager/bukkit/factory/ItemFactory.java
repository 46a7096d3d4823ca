package tk.melvivia.minetech13.pluginmanager.bukkit.factory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds an {@link ItemStack} step by step; each setter writes the changed meta back to the item.
 */
public class ItemFactory {

	/**
	 * The item being built.
	 */
	protected final ItemStack stack;

	/**
	 * @param material material of the item to build
	 */
	public ItemFactory(final Material material) {
		this.stack = new ItemStack(material);
	}

	/**
	 * @return the item's meta, whose changes reach the item through {@link ItemStack#setItemMeta(ItemMeta)}
	 */
	public ItemMeta getItemMeta() {
		return this.stack.getItemMeta();
	}

	/**
	 * Sets the name the item is shown with.
	 * 
	 * @param name display name of the item
	 * @return this ItemFactory for further use
	 * @see #addLore(String...)
	 */
	public ItemFactory setDisplayName(final String name) {
		final ItemMeta meta = getItemMeta();
		meta.setDisplayName(name);
		// getItemMeta hands out a copy, so the change reaches the item only when the meta is
		// written back here.
		this.stack.setItemMeta(meta);
		return this;
	}

	/**
	 * Adds lines to the item's lore, after any lines it already has.
	 * 
	 * @param lines lore lines to add
	 * @return this ItemFactory for further use
	 * @see #setDisplayName(String)
	 */
	public ItemFactory addLore(final String... lines) {
		final ItemMeta meta = getItemMeta();
		// getLore gives null while the item has no lore, and then a fresh list takes its place.
		final List<String> lore = meta.getLore() == null ? new ArrayList<String>() : meta.getLore();
		lore.addAll(Arrays.asList(lines));
		meta.setLore(lore);
		this.stack.setItemMeta(meta);
		return this;
	}

	/**
	 * @return the built item
	 */
	public ItemStack build() {
		// This is the same stack the factory keeps changing, not a copy, so setters called after
		// build still change it.
		return this.stack;
	}
}

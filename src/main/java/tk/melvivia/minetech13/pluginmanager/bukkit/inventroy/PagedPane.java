package tk.melvivia.minetech13.pluginmanager.bukkit.inventroy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.block.banner.Pattern;
import org.bukkit.block.banner.PatternType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

import tk.melvivia.minetech13.pluginmanager.bukkit.factory.BannerFactory;
import tk.melvivia.minetech13.pluginmanager.utils.L$;

/**
 * An inventory that shows its buttons page by page; the bottom row holds the controls to the
 * previous and the next page.
 */
public class PagedPane implements InventoryHolder {
	private final int pageSize;
	private final Inventory inventory;
	private final List<Button> buttons = new ArrayList<Button>();
	private int page;
	private Player player;

	/**
	 * @param pageSize rows of buttons on one page
	 * @param rows     rows of the inventory
	 * @param title    title of the inventory
	 */
	public PagedPane(final int pageSize, final int rows, final String title) {
		// Rows become slots, so one row of buttons gives 9 per page. The bottom row belongs to the
		// controls, so this must stay below rows.
		this.pageSize = pageSize * 9;
		this.inventory = Bukkit.createInventory(this, rows * 9, title);
	}

	@Override
	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * Adds a button to the last page; the page controls are named in the player's locale.
	 */
	public void addButton(final Button button, final Player p) {
		this.buttons.add(button);
		// Only the last player passed here names the controls, also for anyone who opens the pane
		// later.
		this.player = p;
		show();
	}

	public void open(final Player p) {
		// Opening always starts at the first page.
		this.page = 0;
		show();
		p.openInventory(inventory);
	}

	/**
	 * Runs the clicked button's action, or turns the page where a page control is clicked.
	 */
	public void onClick(final InventoryClickEvent event) {
		// Slots at or past pageSize, such as 40 in a 27-slot pane, run no button. On the last
		// page, slots past the final button are skipped.
		final int slot = event.getRawSlot();
		// This is the first slot of the last row. With 3 rows, previous sits at 18 and next at 26.
		final int bottom = inventory.getSize() - 9;
		if (slot == bottom && this.page > 0) {
			this.page--;
			show();
		} else if (slot == bottom + 8 && hasNextPage()) {
			this.page++;
			show();
		} else if (slot >= 0 && slot < pageSize && page * pageSize + slot < buttons.size())
			buttons.get(page * pageSize + slot).onClick(event);
	}

	/**
	 * With 12 buttons on 9-slot pages, page 0 has a next page (9 < 12) and page 1 has none (18 >=
	 * 12).
	 */
	private boolean hasNextPage() {
		return (page + 1) * pageSize < buttons.size();
	}

	private void show() {
		// Clearing first drops the items and controls of the page shown before.
		inventory.clear();
		for (int i = 0; i < pageSize && page * pageSize + i < buttons.size(); i++)
			inventory.setItem(i, buttons.get(page * pageSize + i).getItem());
		final int bottom = inventory.getSize() - 9;
		if (page > 0)
			inventory.setItem(bottom, control("plmanager.pane.previous", PatternType.HALF_VERTICAL_MIRROR));
		if (hasNextPage())
			inventory.setItem(bottom + 8, control("plmanager.pane.next", PatternType.HALF_VERTICAL));
	}

	/**
	 * A white banner with a black arrow: a rhombus whose one half is covered.
	 */
	@SuppressWarnings("deprecation")
	private ItemStack control(final String key, final PatternType cover) {
		// The white half is layered after the rhombus so that it covers one side of it.
		return new BannerFactory().setBaseColor(DyeColor.WHITE)
				.addLayers(Arrays.asList(new Pattern(DyeColor.BLACK, PatternType.RHOMBUS_MIDDLE),
						new Pattern(DyeColor.WHITE, cover)))
				.setDisplayName(L$.$s(key, player)).build();
	}
}

/*
 * Wraps a caller-supplied item as a button for one plugin. A click builds a new PagedPane titled
 * with the plugin's description name, adds Enable, Disable, SoftReload, HardReload and Unload
 * buttons for that plugin, and opens the pane for the clicking player. Because a fresh pane is
 * made on each click, no pane state is shared between players or clicks.
 */
package tk.melvivia.minetech13.pluginmanager.bukkit.action;

import java.util.function.Consumer;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

import tk.melvivia.minetech13.pluginmanager.bukkit.inventroy.Button;
import tk.melvivia.minetech13.pluginmanager.bukkit.inventroy.PagedPane;

public class PluginButton extends Button implements Consumer<InventoryClickEvent> {
    private Plugin plugin;

    public PluginButton(ItemStack stack, Plugin plugin, Player p) {
        super(stack);
        setAction(this);
        this.plugin = plugin;
    }


    @Override
    public void accept(InventoryClickEvent inventoryClickEvent) {
        HumanEntity human = inventoryClickEvent.getWhoClicked();
        Player p = (Player) human;
        if (human instanceof Player) {
            // The title comes from plugin.yml's name via getDescription, not from a display name.
            PagedPane pane = new PagedPane(4,4,plugin.getDescription().getName());
            // Each action button receives both the plugin and the clicking player, so its text is
            // built for that player.
            pane.addButton(new EnableButton(plugin,p),p);
            pane.addButton(new DisableButton(plugin,p),p);
            pane.addButton(new SoftReloadButton(plugin,p),p);
            pane.addButton(new HardReloadButton(plugin,p),p);
            pane.addButton(new UnloadButton(plugin,p),p);
            pane.open(p);
        }
    }
}

/*
 * Builds a yellow dye button that is its own click consumer. Its name and lore come from L$.$s
 * with the given player. A click performs a soft reload by passing the same stored plugin first to
 * $.disable and then to $.enable.
 */
package tk.melvivia.minetech13.pluginmanager.bukkit.action;

import java.util.function.Consumer;

import org.bukkit.DyeColor;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.Plugin;

import tk.melvivia.minetech13.pluginmanager.bukkit.factory.ColoredFactory;
import tk.melvivia.minetech13.pluginmanager.bukkit.inventroy.Button;
import tk.melvivia.minetech13.pluginmanager.bukkit.utils.$;
import tk.melvivia.minetech13.pluginmanager.utils.L$;

public class SoftReloadButton extends Button implements Consumer<InventoryClickEvent> {
    private Plugin plugin;

    public SoftReloadButton(Plugin plugin, Player p) {
        super(new ColoredFactory(ColoredFactory.DyeType.DYE)
                .setColor(DyeColor.YELLOW)
                .setDisplayName(L$.$s("plmanager.button.plugin.softreload", p))
                .addLore(L$.$s("plmanager.button.plugin.desc.softreload", p))
                .build());
        setAction(this);
        this.plugin = plugin;
    }

    @Override
    public void accept(InventoryClickEvent inventoryClickEvent) {
        // Disable runs before enable; the two calls target the same object that the button holds
        // from construction.
        $.disable(plugin);
        $.enable(plugin);
    }
}

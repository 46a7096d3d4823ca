/*
 * Builds an orange dye button that consumes its own click events. The item's name and lore come
 * from L$.$s with the given player. A click forwards the stored plugin to $.reload as a single
 * call, where SoftReloadButton makes separate disable and enable calls.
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

public class HardReloadButton extends Button implements Consumer<InventoryClickEvent> {
    private Plugin plugin;

    public HardReloadButton(Plugin plugin, Player p) {
        super(new ColoredFactory(ColoredFactory.DyeType.DYE)
                .setColor(DyeColor.ORANGE)
                .setDisplayName(L$.$s("plmanager.button.plugin.hardreload", p))
                // the description holds several lore lines separated by '#'
                .addLore(L$.$s("plmanager.button.plugin.desc.hardreload", p).split("#"))
                .build());
        setAction(this);
        this.plugin = plugin;
    }

    @Override
    public void accept(InventoryClickEvent inventoryClickEvent) {
        $.reload(plugin);
    }
}

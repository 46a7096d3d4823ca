/*
 * Builds a brown dye button that consumes its own clicks. The displayed text comes from L$.$s with
 * the given player. The button keeps the plugin object passed to it, and every click hands that
 * object to $.unload.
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

public class UnloadButton extends Button implements Consumer<InventoryClickEvent> {
    /**
     * Held for every click; unloading does not clear this reference.
     */
    private Plugin plugin;

    public UnloadButton(Plugin plugin, Player p) {
        super(new ColoredFactory(ColoredFactory.DyeType.DYE)
                .setColor(DyeColor.BROWN)
                .setDisplayName(L$.$s("plmanager.button.plugin.unload", p))
                .addLore(L$.$s("plmanager.button.plugin.desc.unload", p))
                .build());
        setAction(this);
        this.plugin = plugin;
    }

    @Override
    public void accept(InventoryClickEvent inventoryClickEvent) {
        $.unload(plugin);
    }
}

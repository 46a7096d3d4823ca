/*
 * Builds a gray dye button that handles its own clicks. Its text comes from L$.$s with the given
 * player. Unlike the other action buttons, it keeps a plain String rather than a Plugin object and
 * passes that String to $.load on each click.
 */
package tk.melvivia.minetech13.pluginmanager.bukkit.action;

import java.util.function.Consumer;

import org.bukkit.DyeColor;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

import tk.melvivia.minetech13.pluginmanager.bukkit.factory.ColoredFactory;
import tk.melvivia.minetech13.pluginmanager.bukkit.inventroy.Button;
import tk.melvivia.minetech13.pluginmanager.bukkit.utils.$;
import tk.melvivia.minetech13.pluginmanager.utils.L$;

public class InstantLoadButton extends Button implements Consumer<InventoryClickEvent> {

    /**
     * A name rather than a Plugin object, because $.load is given a String.
     */
    private String plugin;

    public InstantLoadButton(String plugin, Player p) {
        super(new ColoredFactory(ColoredFactory.DyeType.DYE)
                .setColor(DyeColor.GRAY)
                .setDisplayName(L$.$s("plmanager.button.plugin.InstantLoad", p))
                .addLore(L$.$s("plmanager.button.plugin.desc.InstantLoad", p))
                .build());
        setAction(this);
        this.plugin = plugin;
    }

    @Override
    public void accept(InventoryClickEvent inventoryClickEvent) {
        $.load(plugin);
    }
}

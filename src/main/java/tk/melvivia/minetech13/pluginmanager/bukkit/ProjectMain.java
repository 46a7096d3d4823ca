/*
 * Serves as the plugin's entry point: onEnable records a start time, stores this object in the
 * static field that getInstance returns, builds the InventoryManager, and registers the
 * PagedPaneListener and the pluginmanager command executor. Finally it reports the elapsed
 * milliseconds to the console. The static instance and the manager are assigned only inside
 * onEnable, so both read as null before the server enables the plugin.
 */
package tk.melvivia.minetech13.pluginmanager.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;

import tk.melvivia.minetech13.pluginmanager.bukkit.commands.PluginManagerCMD;
import tk.melvivia.minetech13.pluginmanager.bukkit.listeners.PagedPaneListener;
import tk.melvivia.minetech13.pluginmanager.bukkit.manager.InventoryManager;
import tk.melvivia.minetech13.pluginmanager.utils.L$;

public class ProjectMain extends JavaPlugin {
    private static ProjectMain instance;
    private String prefix = "§aPlugin§bManager";
    private InventoryManager manager;
    private long sTime, eTime;
    /**
     * Console that receives the enable and disable messages; it is looked up when the object is
     * constructed.
     */
    private ConsoleCommandSender sender = getServer().getConsoleSender();

    public static ProjectMain getInstance() {
        return instance;
    }

    public void onDisable() {
        sender.sendMessage(
                L$.$s("plmanager.plugin.onDisable", L$.getSystemLocale(), getPrefix())
        );
    }

    public void onEnable() {
        sTime = System.currentTimeMillis();
        instance = this;
        manager = new InventoryManager(this);
        registerListeners();
        registerCommands();
        eTime = System.currentTimeMillis();
        // The last format argument is the elapsed time, e.g. sTime 1000 and eTime 1042 give 42
        // milliseconds.
        sender.sendMessage(
                L$.$s("plmanager.plugin.onEnable", L$.getSystemLocale(), getPrefix(), eTime - sTime)
        );
    }

    private void registerListeners() {
        getServer().getPluginManager().registerEvents(new PagedPaneListener(), this);
    }

    private void registerCommands() {
        // The command name must be declared in the plugin description, since getCommand returns
        // null for an unknown name.
        this.getCommand("pluginmanager").setExecutor(new PluginManagerCMD(this));
    }

    public InventoryManager getManager() {
        return manager;
    }

    public String getPrefix() {
        return prefix;
    }
}

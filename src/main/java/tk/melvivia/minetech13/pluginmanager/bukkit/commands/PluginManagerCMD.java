/*
 * Executes the pluginmanager command. Console senders get only a message from L$.$s keyed
 * plmanager.commands.gui, using the system locale and the plugin prefix. Players who are op or
 * hold pluginmanager.open make the InventoryManager run loadPlugins for themselves. Any other
 * player or sender type gets no reply.
 */
package tk.melvivia.minetech13.pluginmanager.bukkit.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

import tk.melvivia.minetech13.pluginmanager.bukkit.ProjectMain;
import tk.melvivia.minetech13.pluginmanager.utils.L$;

public class PluginManagerCMD implements CommandExecutor {

    /**
     * Gives access to the manager, which is assigned in ProjectMain.onEnable, and to the prefix.
     */
    private final ProjectMain projectMain;

    public PluginManagerCMD(ProjectMain projectMain) {
        this.projectMain = projectMain;
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (commandSender instanceof ConsoleCommandSender)
            commandSender.sendMessage(
                    L$.$s("plmanager.commands.gui", L$.getSystemLocale(), getProjectMain().getPrefix())
            );
        else if (commandSender instanceof Player) {
            Player p = (Player) commandSender;
            // An op passes without the permission node.
            if (p.isOp() || p.hasPermission("pluginmanager.open")) {
                getProjectMain().getManager().loadPlugins(p);
            }
        }
        // Returning true in every case stops Bukkit from printing the command's usage text, even
        // when nothing was done.
        return true;
    }

    private ProjectMain getProjectMain() {
        return projectMain;
    }
}

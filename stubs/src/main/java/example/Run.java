// Example that does the server's part on the stand-in: a player runs pluginmanager, then clicks
// slots and runs commands. Arguments: <plugins folder> <player locale> <op|perm|none> [slot or command ...]
package example;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class Run {
	public static void main(String[] args) {
		Server server = new Server();
		Bukkit.setServer(server);
		PluginManager manager = server.getPluginManager();
		for (Plugin plugin : manager.loadPlugins(new File(args[0])))
			manager.enablePlugin(plugin);
		server.dispatchCommand(server.getConsoleSender(), "pluginmanager");
		Player player = args[2].equals("perm") ? new Player("Player", args[1], false, "pluginmanager.open")
				: new Player("Player", args[1], args[2].equals("op"));
		server.dispatchCommand(player, "pluginmanager");
		print(player);
		for (int i = 3; i < args.length; i++) {
			System.out.println("> " + args[i]);
			if (args[i].matches("\\d+"))
				manager.callEvent(new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(args[i])));
			else
				server.dispatchCommand(player, args[i]);
			print(player);
			for (Plugin plugin : manager.getPlugins())
				System.out.println(plugin.getDescription().getName() + (plugin.isEnabled() ? " enabled" : " disabled"));
		}
		for (Plugin plugin : manager.getPlugins())
			manager.disablePlugin(plugin);
	}

	private static void print(Player player) {
		if (player.getOpenInventory() == null)
			return;
		Inventory inventory = player.getOpenInventory().getTopInventory();
		System.out.println(inventory.getTitle());
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null)
				System.out.println(slot + ": " + item.getType() + ":" + item.getDurability() + " "
						+ item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
		}
	}
}

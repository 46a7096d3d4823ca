/*
 * Runs the plug-in inside a Server built for each test, beside a small plugin named Other, and
 * checks its menus, buttons, factories and texts. start builds a fresh plugins folder with two
 * jars, each holding only a plugin.yml, sends System.out into console, installs the server in
 * Bukkit and loads and enables every plugin found; restore hands System.out back. Tests then act
 * through server.dispatchCommand and click, which fires an InventoryClickEvent for op's open view
 * and returns the top inventory op sees afterwards, and compare items through text. Other counts
 * its enables in a static field shared by all tests, so only differences in it are checked.
 */
package tk.melvivia.minetech13.pluginmanager;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.banner.Pattern;
import org.bukkit.block.banner.PatternType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import tk.melvivia.minetech13.pluginmanager.bukkit.factory.BannerFactory;
import tk.melvivia.minetech13.pluginmanager.bukkit.factory.ColoredFactory;
import tk.melvivia.minetech13.pluginmanager.bukkit.inventroy.Button;
import tk.melvivia.minetech13.pluginmanager.bukkit.inventroy.PagedPane;
import tk.melvivia.minetech13.pluginmanager.utils.L$;

/** Runs the plug-in on the stand-in server as the example does, beside a small plugin "Other". */
class PluginManagerTest {
	/**
	 * Main class named by the Other and Later jars; each enable of any instance bumps the shared
	 * static counter, so a soft reload shows up as exactly one more enable.
	 */
	public static class Other extends JavaPlugin {
		static int enables;

		@Override
		public void onEnable() {
			enables++;
		}
	}

	/**
	 * JUnit injects a new empty folder per test, so a jar a test writes, such as Later, is gone
	 * for the next one.
	 */
	@TempDir
	File plugins;
	/**
	 * Catches all that is printed while a test runs, since the console sender and
	 * Player.sendMessage both print to System.out.
	 */
	final ByteArrayOutputStream console = new ByteArrayOutputStream();
	/**
	 * The JVM's own System.out, saved before start replaces it so restore can put it back.
	 */
	final PrintStream out = System.out;
	/**
	 * Field initialisers run again for each test, as JUnit makes a new instance per test method by
	 * default, so no server or plugin manager state is carried over.
	 */
	final Server server = new Server();
	final PluginManager manager = server.getPluginManager();
	/**
	 * An op with the en_us locale; click always acts on whatever inventory this player has open,
	 * so a command or pane.open must have opened one first, or the listener's getInventory on the
	 * event throws a NullPointerException.
	 */
	final Player op = new Player("op", "en_us", true);

	@BeforeEach
	void start() throws IOException {
		// Redirected before any plugin is enabled, so the enable message printed in start is
		// captured; autoflush pushes every println into console at once.
		System.setOut(new PrintStream(console, true));
		// Reuses the project's built plugin.yml, so the build must have produced target/classes
		// first; without it readAllBytes throws and every test fails in setup.
		jar("PluginManager", new String(Files.readAllBytes(Paths.get("target/classes/plugin.yml"))));
		// Version 2 and author Me come back in Other's lore, shown as "Version 2 by [Me]".
		jar("Other", "name: Other\nversion: 2\nauthor: Me\nmain: " + Other.class.getName());
		// Set before loading, as plugin code such as $ reaches the manager through Bukkit's static
		// getters.
		Bukkit.setServer(server);
		// Each loaded plugin is enabled here, so tests start with Other and PluginManager both
		// enabled.
		for (Plugin plugin : manager.loadPlugins(plugins))
			manager.enablePlugin(plugin);
	}

	@AfterEach
	void restore() {
		System.setOut(out);
	}

	/**
	 * Writes name.jar into the plugins folder with a single plugin.yml entry encoded as UTF-8; the
	 * try block closes the stream so the jar is complete before it is read.
	 */
	void jar(String name, String yml) throws IOException {
		try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(plugins, name + ".jar")))) {
			jar.putNextEntry(new JarEntry("plugin.yml"));
			jar.write(yml.getBytes("UTF-8"));
		}
	}

	/**
	 * The assertion demands that a listener cancelled the click, as PagedPaneListener does for any
	 * PagedPane; the result is read after the event, so when the click opened another pane it is
	 * that new inventory.
	 */
	Inventory click(int slot) {
		InventoryClickEvent event = new InventoryClickEvent(op.getOpenInventory(), slot);
		manager.callEvent(event);
		assertTrue(event.isCancelled());
		return op.getOpenInventory().getTopInventory();
	}

	/**
	 * Renders TYPE:damage name lore; a plain dye with no name or lore prints as "INK_SACK:0 null
	 * null".
	 */
	static String text(ItemStack item) {
		return item.getType() + ":" + item.getDurability() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore();
	}

	@Test
	void startsAndAnswersTheConsole() {
		server.dispatchCommand(server.getConsoleSender(), "pluginmanager");
		// The first line is printed while start enables the plugin, the second answers the console
		// command; \R accepts any line break println may use.
		assertTrue(console.toString().matches("§aPlugin§bManager §7was enabled in §e\\d+ ms§7.\\R"
				+ "§aPlugin§bManager §cThe menu is for players only.\\R"), console.toString());
	}

	@Test
	void bungeeMainIsABungeeCordPlugin() throws ClassNotFoundException {
		// Class.forName must find the main class named in bungee.yml on the test classpath, and it
		// must extend BungeeCord's Plugin.
		Map<?, ?> yml = new Yaml().load(getClass().getResourceAsStream("/bungee.yml"));
		assertTrue(net.md_5.bungee.api.plugin.Plugin.class.isAssignableFrom(Class.forName((String) yml.get("main"))));
	}

	@Test
	void listsPluginsToOpsAndPermittedPlayersAndOpensTheirPane() throws IOException {
		// none is neither op nor permitted; permitted holds only pluginmanager.open.
		Player none = new Player("none", "en_us", false), permitted = new Player("p", "en_us", false, "pluginmanager.open");
		server.dispatchCommand(none, "pluginmanager");
		server.dispatchCommand(permitted, "pluginmanager");
		// The command opens nothing for none, so its view is still null.
		assertNull(none.getOpenInventory());
		assertEquals("§1Plugin§3Manager§bGUI", permitted.getOpenInventory().getTopInventory().getTitle());

		// Written after start loaded the folder, so Later has a jar but no loaded plugin and
		// appears as a Load now entry.
		jar("Later", "name: Later\nmain: " + Other.class.getName());
		manager.disablePlugin(manager.getPlugin("Other"));
		server.dispatchCommand(op, "pluginmanager");
		Inventory list = op.getOpenInventory().getTopInventory();
		// Damage values are the dye data of colours in DyeColor: 1 is RED for a disabled plugin,
		// 10 LIME for an enabled one and 8 GRAY for a jar not loaded.
		assertEquals("INK_SACK:1 §cOther §7(disabled) [§7Version 2 by [Me]]", text(list.getItem(0)));
		assertEquals("INK_SACK:10 §aPluginManager §7(enabled) [§7Version 1.0 by []]", text(list.getItem(1)));
		assertEquals("INK_SACK:8 §7Load now [§7Loads and enables the plugin.]", text(list.getItem(2)));
		// Two loaded plugins and one unloaded jar fill exactly slots 0 to 2.
		assertNull(list.getItem(3));

		// Slot 0 is Other's entry; clicking it opens a pane titled with the plugin name.
		Inventory pane = click(0);
		assertEquals("Other", pane.getTitle());
		List<String> names = new ArrayList<>();
		for (int slot = 0; slot < 6; slot++)
			names.add(pane.getItem(slot) == null ? null : pane.getItem(slot).getItemMeta().getDisplayName());
		// Five action buttons in a row, slot 5 empty.
		assertEquals(Arrays.asList("§aEnable", "§cDisable", "§eSoft reload", "§6Hard reload", "§4Unload", null), names);
		// Hard reload carries two lore lines.
		assertEquals(2, pane.getItem(3).getItemMeta().getLore().size());
	}

	@Test
	void pagesButtonsAndRunsTheirActions() {
		// One button row and three inventory rows: 9 buttons per page in slots 0 to 8, a 27-slot
		// inventory whose bottom row starts at 18, with the previous control at 18 and the next at
		// 26.
		PagedPane pane = new PagedPane(1, 3, "pane");
		List<Integer> clicked = new ArrayList<>();
		for (int i = 0; i < 12; i++) {
			Button button = new Button(new ItemStack(Material.INK_SACK));
			int number = i;
			// number is a per-iteration copy, since the lambda may only capture effectively final
			// locals.
			button.setAction(event -> clicked.add(number));
			pane.addButton(button, op);
			// After the ninth button, hasNextPage gives (0+1)*9 < 9, false, so no next control
			// yet; the tenth button makes it true.
			if (i == 8)
				assertNull(pane.getInventory().getItem(26));
		}
		// open resets to page 0 and shows op the inventory, which click then uses.
		pane.open(op);
		Inventory inventory = pane.getInventory();
		assertNotNull(inventory.getItem(8));
		// Page 0 has no previous control.
		assertNull(inventory.getItem(18));
		assertEquals("§fNext page", inventory.getItem(26).getItemMeta().getDisplayName());

		// Turns to page 1, which shows buttons 9 to 11 in slots 0 to 2: slot 3 maps to index 1*9+3
		// = 12, past the last.
		click(26);
		assertNotNull(inventory.getItem(2));
		assertNull(inventory.getItem(3));
		assertEquals("§fPrevious page", inventory.getItem(18).getItemMeta().getDisplayName());
		// (1+1)*9 = 18 is not below 12, so the last page has no next control.
		assertNull(inventory.getItem(26));
		// Slot 1 on page 1 is button 1*9+1 = 10.
		click(1);
		// Slot 40 is neither a control slot nor below pageSize 9, so onClick does nothing; it is
		// never used as an index into the 27-slot inventory.
		click(40);
		// Only button 10 ran; the page turns ran no button action.
		assertEquals(Arrays.asList(10), clicked);
	}

	@Test
	void buttonsEnableDisableReloadUnloadAndLoad() {
		// Kept to check that enable, disable and soft reload act on this same instance.
		Plugin other = manager.getPlugin("Other");
		server.dispatchCommand(op, "pluginmanager");
		// Opens Other's pane; in it slot 0 enables, 1 disables, 2 soft reloads, 3 hard reloads and
		// 4 unloads, in the order checked by listsPlugins.
		click(0);
		click(1);
		assertFalse(other.isEnabled());
		click(0);
		assertTrue(other.isEnabled());
		// Snapshot of the shared counter, as earlier tests may have raised it.
		int enables = Other.enables;
		// Soft reload leaves the same instance enabled and enables it exactly once more.
		click(2);
		assertTrue(other.isEnabled());
		assertEquals(enables + 1, Other.enables);

		// Unload disables Other and removes it from the manager, leaving only PluginManager.
		click(4);
		assertFalse(other.isEnabled());
		assertNull(manager.getPlugin("Other"));
		assertEquals(1, manager.getPlugins().length);
		server.dispatchCommand(op, "pluginmanager");
		// The test expects slot 1 of the new menu to be the Load now entry for Other's jar;
		// loading builds a new, enabled instance.
		click(1);
		Plugin loaded = manager.getPlugin("Other");
		assertTrue(loaded.isEnabled());
		assertNotSame(other, loaded);

		server.dispatchCommand(op, "pluginmanager");
		click(1);
		// Hard reload: the instance loaded above is disabled and a new enabled one takes its
		// place, so the count stays at two.
		click(3);
		assertFalse(loaded.isEnabled());
		assertTrue(manager.getPlugin("Other").isEnabled());
		assertNotSame(loaded, manager.getPlugin("Other"));
		assertEquals(2, manager.getPlugins().length);
	}

	@Test
	void factoriesBuildDyesAndBanners() {
		// ORANGE has dye data 14, which becomes the damage; the second addLore appends after "a",
		// giving [a, b, c].
		ItemStack dye = new ColoredFactory(ColoredFactory.DyeType.DYE).setColor(DyeColor.ORANGE).setDisplayName("name")
				.addLore("a").addLore("b", "c").build();
		assertEquals("INK_SACK:14 name [a, b, c]", text(dye));

		Pattern first = new Pattern(DyeColor.RED, PatternType.HALF_VERTICAL), second = new Pattern(DyeColor.LIME, PatternType.RHOMBUS_MIDDLE);
		// first is added twice but the expected list holds it once, at the end, after second; the
		// Pattern class on this classpath defines no equals, so the lists match only because the
		// same instances are used.
		@SuppressWarnings("deprecation")
		ItemStack banner = new BannerFactory().setBaseColor(DyeColor.BLACK).addLayer(first).addLayers(Arrays.asList(second))
				.addLayer(first).build();
		BannerMeta meta = (BannerMeta) banner.getItemMeta();
		assertEquals(Material.BANNER, banner.getType());
		assertEquals(DyeColor.BLACK, meta.getBaseColor());
		assertEquals(Arrays.asList(second, first), meta.getPatterns());
	}

	@Test
	void textsFollowThePlayersLocaleWithGermanForOthers() {
		// es_es has no texts of its own and gets German, as de_de does; fr_fr gets French.
		assertEquals("§aAktivieren", L$.$s("plmanager.button.plugin.enable", new Player("de", "de_de", false)));
		assertEquals("§aActiver", L$.$s("plmanager.button.plugin.enable", new Player("fr", "fr_fr", false)));
		assertEquals("§aAktivieren", L$.$s("plmanager.button.plugin.enable", new Player("es", "es_es", false)));
		// The extra argument fills the plugin name into the enabled entry text.
		assertEquals("§aX §7(enabled)", L$.$s("plmanager.button.plugin_e", op, "X"));
		// Every language bundle must list the same keys as German, so no text is missing in one
		// language.
		ResourceBundle german = ResourceBundle.getBundle("lang", Locale.GERMANY);
		for (Locale locale : Arrays.asList(Locale.US, Locale.FRANCE))
			assertEquals(german.keySet(), ResourceBundle.getBundle("lang", locale).keySet());
	}
}

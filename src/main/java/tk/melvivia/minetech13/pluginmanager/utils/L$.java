/*
 * Looks up localized text in the "lang" resource bundles for Germany, the US and France, which are
 * loaded once when the class initializes. $s returns strings, $a string arrays and $o raw objects.
 * The overloads taking args pass the looked-up text through String.format with the same locale.
 * The Player overloads derive a Locale from the client's locale setting and then delegate. A
 * locale not in the map falls back to the German bundle for strings and arrays, but to the US
 * bundle for objects.
 */
package tk.melvivia.minetech13.pluginmanager.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.bukkit.entity.Player;

public class L$ {
	
	/**
	 * Keyed by full Locale (language plus country), so for example de_AT does not match
	 * Locale.GERMANY and takes the fallback path.
	 */
	private static Map<Locale, ResourceBundle> bundle = new HashMap<Locale, ResourceBundle>();
	
	static {
		bundle.put(Locale.GERMANY, getBundle(Locale.GERMANY, "lang"));
		bundle.put(Locale.US, getBundle(Locale.US, "lang"));
		bundle.put(Locale.FRANCE, getBundle(Locale.FRANCE, "lang"));
	}
	
	private static ResourceBundle getBundle(final Locale loc, final String basename) {
		return ResourceBundle.getBundle(basename, loc);
	}
	
	public static String $s(final String key, final Locale locale) {
		if(bundle.containsKey(locale)) {
			// An empty value in the requested bundle also falls back to the German text, so a
			// translation can be left blank to reuse it.
			if(!bundle.get(locale).getString(key).isEmpty())
				return bundle.get(locale).getString(key);
			else
				return bundle.get(Locale.GERMANY).getString(key);
		}
		else
			return bundle.get(Locale.GERMANY).getString(key);
	}
	
	public static String[] $a(final String key, final Locale locale) {
		if(bundle.containsKey(locale)) {
			if(bundle.get(locale).getStringArray(key).length != 0)
				return bundle.get(locale).getStringArray(key);
			else
				return bundle.get(Locale.GERMANY).getStringArray(key);
		}
		else
			return bundle.get(Locale.GERMANY).getStringArray(key);
	}
	
	public static Object $o(final String key, final Locale locale) {
		if(bundle.containsKey(locale))
			return bundle.get(locale).getObject(key);
		else
			return bundle.get(Locale.US).getObject(key);
	}
	
	public static String $s(final String key, final Locale locale, final Object... args) {
		return String.format(locale, $s(key, locale), args);
	}
	
	public static String[] $a(final String key, final Locale locale, final Object... args) {
		final String[] strings = $a(key, locale);
		// Every entry is formatted with the same args, so each line of a multi-line entry can use
		// the same placeholders.
		for(int i = 0; i < strings.length; i++)
			strings[i] = String.format(locale, strings[i], args);
		return strings;
	}
	
	// Player-bound
	public static String $s(final String key, final Player p) {
		// The client locale string is split on underscore and the country is upper-cased, e.g.
		// "en_us" becomes Locale("en", "US"), which matches Locale.US in the map.
		String[] localeParts = p.spigot().getLocale().split("_");
		final Locale loc = new Locale(localeParts[0], localeParts[1].toUpperCase());
		return $s(key, loc);
	}
	
	public static String[] $a(final String key, final Player p) {
		String[] localeParts = p.spigot().getLocale().split("_");
		final Locale loc = new Locale(localeParts[0], localeParts[1].toUpperCase());
		return $a(key, loc);
	}
	
	public static Object $o(final String key, final Player p) {
		String[] localeParts = p.spigot().getLocale().split("_");
		final Locale loc = new Locale(localeParts[0], localeParts[1].toUpperCase());
		return $o(key, loc);
	}
	
	public static String $s(final String key, final Player p, final Object... args) {
		String[] localeParts = p.spigot().getLocale().split("_");
		final Locale loc = new Locale(localeParts[0], localeParts[1].toUpperCase());
		return $s(key, loc, args);
	}
	
	public static String[] $a(final String key, final Player p, final Object... args) {
		String[] localeParts = p.spigot().getLocale().split("_");
		final Locale loc = new Locale(localeParts[0], localeParts[1].toUpperCase());
		return $a(key, loc, args);
	}
	
	/**
	 * Built from the JVM's user.language and user.country system properties rather than from any
	 * player.
	 */
	public static Locale getSystemLocale() {
		return new Locale(System.getProperty("user.language"), System.getProperty("user.country"));
	}
}

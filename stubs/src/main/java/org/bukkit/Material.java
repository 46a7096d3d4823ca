// Stand-in of the Bukkit API.
package org.bukkit;

public enum Material {
	/**
	 * Only two of Bukkit's materials.
	 */
	BANNER, INK_SACK
}

// Stand-in of the Bukkit API.
package org.bukkit.block.banner;

public enum PatternType {
	/**
	 * Only three of Bukkit's pattern types.
	 */
	RHOMBUS_MIDDLE, HALF_VERTICAL, HALF_VERTICAL_MIRROR
}

// Stand-in of the Bukkit API: dye colours with the damage value of their dye item.
package org.bukkit;

public enum DyeColor {
	/**
	 * Eight of Bukkit's sixteen colours.
	 */
	BLACK(0), RED(1), BROWN(3), GRAY(8), LIME(10), YELLOW(11), ORANGE(14), WHITE(15);

	private final byte dyeData;

	DyeColor(int dyeData) {
		this.dyeData = (byte) dyeData;
	}

	public byte getDyeData() {
		return dyeData;
	}
}

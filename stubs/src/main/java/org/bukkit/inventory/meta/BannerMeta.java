// Stand-in of the Bukkit API; lists are copied in and out.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.DyeColor;
import org.bukkit.block.banner.Pattern;

/**
 * A class here; in Bukkit an interface.
 */
public class BannerMeta extends ItemMeta {
	private DyeColor baseColor;
	private List<Pattern> patterns = new ArrayList<>();

	public DyeColor getBaseColor() {
		return baseColor;
	}

	public void setBaseColor(DyeColor color) {
		baseColor = color;
	}

	public List<Pattern> getPatterns() {
		return new ArrayList<>(patterns);
	}

	public void setPatterns(List<Pattern> patterns) {
		this.patterns = new ArrayList<>(patterns);
	}

	public void addPattern(Pattern pattern) {
		patterns = new ArrayList<>(patterns);
		patterns.add(pattern);
	}
}

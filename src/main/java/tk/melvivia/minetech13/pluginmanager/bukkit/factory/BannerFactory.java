package tk.melvivia.minetech13.pluginmanager.bukkit.factory;

import java.util.List;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.block.banner.Pattern;
import org.bukkit.inventory.meta.BannerMeta;

/**
 * Suppresses warnings from the deprecated banner API calls used below, such as setting the base
 * color.
 */
@SuppressWarnings("deprecation")
public final class BannerFactory extends ItemFactory {

	/**
	 * The only constructor for this factory.
	 */
	public BannerFactory() {
		super(Material.BANNER);
	}

	/**
	 * Sets the base color of the banner.
	 * 
	 * @param dyeColor color of the underlying banner
	 * @return this BannerFactory for further use
	 * @see BannerMeta#setBaseColor(DyeColor)
	 * @see #addLayer(Pattern)
	 * @see #addLayers(List)
	 */
	@Deprecated
	public BannerFactory setBaseColor(final DyeColor dyeColor) {
		// Each setter fetches the meta, changes it and writes it back, so edits only reach the
		// item through setItemMeta.
		final BannerMeta meta = getMeta();
		meta.setBaseColor(dyeColor);
		this.stack.setItemMeta(meta);
		return this;
	}

	/**
	 * Adds a pattern to a banner.
	 * 
	 * @param layer pattern to add to a banner
	 * @return this BannerFactory for further use
	 * @see BannerMeta#addPattern(Pattern)
	 * @see #addLayers(List)
	 * @see #setBaseColor(DyeColor)
	 */
	public BannerFactory addLayer(final Pattern layer) {
		final BannerMeta meta = getMeta();
		meta.addPattern(layer);
		this.stack.setItemMeta(meta);
		return this;
	}

	/**
	 * Sets the patterns of a {@link BannerMeta} to a List of {@link Pattern}s,
	 * replacing the existing ones.
	 * 
	 * @param layers a List with patterns
	 * @return this BannerFactory for further use
	 * @see BannerMeta#setPatterns(List)
	 * @see #addLayer(Pattern)
	 * @see #setBaseColor(DyeColor)
	 */
	public BannerFactory addLayers(final List<Pattern> layers) {
		final BannerMeta meta = getMeta();
		// Despite the method name, this replaces every existing pattern rather than appending to
		// them.
		meta.setPatterns(layers);
		this.stack.setItemMeta(meta);
		return this;
	}

	/**
	 * Simply casts {@link #getItemMeta()} to {@link BannerMeta}
	 * 
	 * @return the item's meta as BannerMeta
	 */
	private BannerMeta getMeta() {
		// The cast relies on the constructor fixing the material to a banner, so the item's meta
		// is always banner meta.
		return (BannerMeta) getItemMeta();
	}
}

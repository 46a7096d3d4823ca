package tk.melvivia.minetech13.pluginmanager.bukkit.factory;

import org.bukkit.DyeColor;
import org.bukkit.Material;

/**
 * Builds items that take their colour from their damage value, such as dyes.
 */
public class ColoredFactory extends ItemFactory {

	/**
	 * The kinds of coloured item this factory builds.
	 */
	public enum DyeType {
		/**
		 * A dye, an {@link Material#INK_SACK} item.
		 */
		DYE(Material.INK_SACK);

		private final Material material;

		DyeType(final Material material) {
			this.material = material;
		}
	}

	/**
	 * @param type kind of coloured item to build
	 */
	public ColoredFactory(final DyeType type) {
		// Only the material comes from the type; the colour is set afterwards by setColor, as the
		// damage value.
		super(type.material);
	}

	/**
	 * Colours the item by giving it the dye data of the colour as its damage value.
	 * 
	 * @param dyeColor color of the item
	 * @return this ColoredFactory for further use
	 * @see DyeColor#getDyeData()
	 */
	@SuppressWarnings("deprecation")
	public ColoredFactory setColor(final DyeColor dyeColor) {
		// A second call replaces the earlier colour. In the tests ORANGE gives damage value 14.
		this.stack.setDurability(dyeColor.getDyeData());
		return this;
	}
}

/*
 * Defines an unstackable, fire-resistant epic item, which also serves as the creative tab icon.
 */
package net.talronia.deltacombat.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class TheDeltaruneItem extends Item {
	public TheDeltaruneItem() {
		super(new Item.Properties().stacksTo(1).fireResistant().rarity(Rarity.EPIC));
	}
}

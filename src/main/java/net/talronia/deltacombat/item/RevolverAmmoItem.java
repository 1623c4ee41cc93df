/*
 * Defines a plain stackable item, up to 64, with common rarity and no behavior.
 */
package net.talronia.deltacombat.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RevolverAmmoItem extends Item {
	public RevolverAmmoItem() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
	}
}

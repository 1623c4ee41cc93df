package net.talronia.deltacombat.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Unstamped card: its empty CardValue is what the default-card reader tests.
 */
public class DefaultCardItem extends Item {
	public DefaultCardItem() {
		// Stacks to 64 and has no inventoryTick, so nothing ever stamps it.
		super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
	}
}

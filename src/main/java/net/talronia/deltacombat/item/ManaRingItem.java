package net.talronia.deltacombat.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Ring equipped from the main hand into the ring slot.
 */
public class ManaRingItem extends Item {
	public ManaRingItem() {
		// Stacks to 1; this class adds no behavior of its own.
		super(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON));
	}
}

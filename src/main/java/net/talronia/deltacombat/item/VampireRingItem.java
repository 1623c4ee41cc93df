package net.talronia.deltacombat.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Ring equipped from the main hand into the ring slot.
 */
public class VampireRingItem extends Item {
	public VampireRingItem() {
		// Stacks to one, so a ring stack always holds a single ring.
		super(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON));
	}
}

package net.talronia.deltacombat.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Scarf equipped from the main hand into the scarf slot.
 */
public class FiberScarfItem extends Item {
	/**
	 * Stacks to 1; this class adds no behavior of its own.
	 */
	public FiberScarfItem() {
		super(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON));
	}
}

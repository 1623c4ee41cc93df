package net.talronia.deltacombat.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Single gun; the battle code checks it in the main hand.
 */
public class OldRevolverItem extends Item {
	public OldRevolverItem() {
		// Stacks to 1 and overrides nothing, so right-clicking it does nothing here.
		super(new Item.Properties().stacksTo(1).rarity(Rarity.RARE));
	}
}

package net.talronia.deltacombat.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Battle item, used from the battle item slots.
 */
public class CigaretteItem extends Item {
	public CigaretteItem() {
		// Stacks to 64, unlike the rings, scarves and cards, which stack to 1.
		super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
	}
}

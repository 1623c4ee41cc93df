package net.talronia.deltacombat.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Monster soul fed to the Soul Catalyst.
 */
public class MonsterHeartItem extends Item {
	public MonsterHeartItem() {
		// Stacks to 64; nothing in this class consumes or uses it.
		super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
	}
}

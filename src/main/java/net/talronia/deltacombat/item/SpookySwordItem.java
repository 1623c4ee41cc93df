package net.talronia.deltacombat.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

/**
 * Plain iron-tier sword; the battle code checks it in a defender's main hand.
 */
public class SpookySwordItem extends SwordItem {
	public SpookySwordItem() {
		// Iron tier gives 1 base + 3 + 2 bonus = 6 damage; attack speed is 1.6.
		super(Tiers.IRON, new Item.Properties().attributes(SwordItem.createAttributes(Tiers.IRON, 3, -2.4f)));
	}
}

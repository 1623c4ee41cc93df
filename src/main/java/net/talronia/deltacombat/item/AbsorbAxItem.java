/*
 * Iron axe built with 6 attack damage and -3.1 attack speed passed to createAttributes alongside
 * the iron tier.
 */
package net.talronia.deltacombat.item;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;

/**
 * Plain iron-tier axe.
 */
public class AbsorbAxItem extends AxeItem {
	public AbsorbAxItem() {
		super(Tiers.IRON, new Item.Properties().attributes(AxeItem.createAttributes(Tiers.IRON, 6f, -3.1f)));
	}
}

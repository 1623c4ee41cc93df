package net.talronia.deltacombat.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.talronia.deltacombat.procedures.SpikyInInventoryProcedure;

/**
 * Card set from the main hand; carrying it stamps the CardValue its readers test.
 */
public class SpikyItem extends Item {
	public SpikyItem() {
		super(new Item.Properties().stacksTo(1).rarity(Rarity.RARE));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// Runs each tick on client and server while carried; only this stack is passed, so the
		// CardValue is stamped per stack.
		SpikyInInventoryProcedure.execute(itemstack);
	}
}

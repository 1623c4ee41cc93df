/*
 * Defines a common item that stacks to 64. On each inventory tick it passes its own stack to a
 * procedure, so the stack's data is written again for as long as it stays in an inventory.
 */
package net.talronia.deltacombat.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.talronia.deltacombat.procedures.EnergyBeamInInventoryProcedure;

/**
 * Spell learned from the main hand; carrying it stamps its name, cost and description.
 */
public class EnergyBeamItem extends Item {
	public EnergyBeamItem() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// Only the stack is passed, so the holder, slot and selection have no effect on the
		// result.
		EnergyBeamInInventoryProcedure.execute(itemstack);
	}
}

/*
 * Removes one item from the stack on each call; a stack of one becomes empty.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.item.ItemStack;

public class NoneItemInInventoryTickProcedure {
	public static void execute(ItemStack itemstack) {
		itemstack.shrink(1);
	}
}

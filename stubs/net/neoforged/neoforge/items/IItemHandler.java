// Stand-in of the host's IItemHandler, for running the mod here.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

/**
 * Unlike the real interface, no getSlots or insertItem.
 */
public interface IItemHandler {
	ItemStack getStackInSlot(int slot);

	ItemStack extractItem(int slot, int amount, boolean simulate);

	int getSlotLimit(int slot);

	boolean isItemValid(int slot, ItemStack stack);
}

// Stand-in of the host's SimpleContainer, for running the mod here.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
	private final NonNullList<ItemStack> items;

	public SimpleContainer(int size) {
		this.items = NonNullList.withSize(size, ItemStack.EMPTY);
	}

	@Override
	public ItemStack getItem(int slot) {
		return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.EMPTY;
	}

	@Override
	public ItemStack removeItem(int slot, int amount) {
		ItemStack stack = getItem(slot);
		if (stack.isEmpty() || amount <= 0)
			return ItemStack.EMPTY;
		ItemStack taken = stack.copyWithCount(Math.min(amount, stack.getCount()));
		stack.shrink(taken.getCount());
		if (stack.isEmpty())
			items.set(slot, ItemStack.EMPTY);
		setChanged();
		return taken;
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		// Keeps the stack at its given count, without the game's trim to the container's max stack
		// size.
		items.set(slot, stack);
		setChanged();
	}

	@Override
	public void setChanged() {
	}
}

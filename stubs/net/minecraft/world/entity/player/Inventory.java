// Stand-in of the host's Inventory, for running the mod here.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
	public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
	public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
	private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
	public int selected;
	public final Player player;

	public Inventory(Player player) {
		this.player = player;
	}

	public ItemStack getSelected() {
		return selected >= 0 && selected < 9 ? items.get(selected) : ItemStack.EMPTY;
	}

	public int getContainerSize() {
		return items.size() + armor.size() + offhand.size();
	}

	@Override
	public ItemStack getItem(int slot) {
		for (NonNullList<ItemStack> list : compartments) {
			if (slot < list.size())
				return slot >= 0 ? list.get(slot) : ItemStack.EMPTY;
			slot -= list.size();
		}
		return ItemStack.EMPTY;
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		for (NonNullList<ItemStack> list : compartments) {
			if (slot < list.size()) {
				list.set(slot, stack);
				return;
			}
			slot -= list.size();
		}
	}

	@Override
	public ItemStack removeItem(int slot, int amount) {
		ItemStack stack = getItem(slot);
		if (stack.isEmpty() || amount <= 0)
			return ItemStack.EMPTY;
		ItemStack taken = stack.copyWithCount(Math.min(amount, stack.getCount()));
		stack.shrink(taken.getCount());
		if (stack.isEmpty())
			setItem(slot, ItemStack.EMPTY);
		return taken;
	}

	// Merges into matching stacks first, then empty main slots; the stack keeps what did not fit.
	public boolean add(ItemStack stack) {
		if (stack.isEmpty())
			return false;
		// Merging starts at main slot 0; the game's Inventory tries the selected slot and the
		// offhand first.
		for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
			ItemStack existing = items.get(i);
			if (!existing.isEmpty() && ItemStack.isSameItemSameComponents(existing, stack)) {
				int moved = Math.min(stack.getCount(), existing.getMaxStackSize() - existing.getCount());
				if (moved > 0) {
					existing.grow(moved);
					stack.shrink(moved);
				}
			}
		}
		for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
			if (items.get(i).isEmpty()) {
				int moved = Math.min(stack.getCount(), stack.getMaxStackSize());
				items.set(i, stack.copyWithCount(moved));
				stack.shrink(moved);
			}
		}
		setChanged();
		return stack.isEmpty();
	}

	public void tick() {
		for (NonNullList<ItemStack> list : compartments) {
			for (int i = 0; i < list.size(); i++) {
				if (!list.get(i).isEmpty())
					list.get(i).inventoryTick(player.level(), player, i, list == items && selected == i);
			}
		}
	}

	/**
	 * Empty here; the game's Inventory counts each change.
	 */
	@Override
	public void setChanged() {
	}
}

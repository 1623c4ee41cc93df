// Stand-in of the host's AbstractContainerMenu, for running the mod here.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> slots = NonNullList.create();
	@Nullable
	private final MenuType<?> menuType;
	public final int containerId;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() {
		if (menuType == null)
			throw new UnsupportedOperationException("Unable to construct this menu by type");
		return menuType;
	}

	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}

	public Slot getSlot(int index) {
		return slots.get(index);
	}

	public void broadcastChanges() {
	}

	public abstract boolean stillValid(Player player);

	public abstract ItemStack quickMoveStack(Player player, int index);

	// A menu that belongs to a block stays valid while the player is within 8 blocks of it.
	protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
		return access.evaluate((level, pos) -> player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0, true);
	}

	public void removed(Player player) {
	}

	// Merges the stack into matching stacks of slots [start, end), then into the first empty slot that takes it.
	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		if (stack.getMaxStackSize() > 1) {
			for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
				Slot slot = slots.get(reverse ? end - 1 - n : start + n);
				ItemStack current = slot.getItem();
				if (!current.isEmpty() && ItemStack.isSameItemSameComponents(stack, current)) {
					int max = slot.getMaxStackSize(current);
					int room = Math.min(stack.getCount(), max - current.getCount());
					if (room > 0) {
						stack.shrink(room);
						current.grow(room);
						slot.setChanged();
						moved = true;
					}
				}
			}
		}
		if (!stack.isEmpty()) {
			for (int n = 0; n < end - start; n++) {
				Slot slot = slots.get(reverse ? end - 1 - n : start + n);
				if (!slot.hasItem() && slot.mayPlace(stack)) {
					int count = Math.min(stack.getCount(), slot.getMaxStackSize(stack));
					slot.setByPlayer(stack.copyWithCount(count));
					stack.shrink(count);
					slot.setChanged();
					moved = true;
					break;
				}
			}
		}
		return moved;
	}
}

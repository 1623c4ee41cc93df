// Stand-in of the host's AbstractContainerMenu, for running the mod here.
package net.minecraft.world.inventory;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.StandInHost;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> slots = NonNullList.create();
	public final int containerId;
	@Nullable
	private final MenuType<?> menuType;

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
		slots.add(slot);
		return slot;
	}

	// [host] the server menu's slot contents reach the client's copy of it at the client's next tick
	public void broadcastChanges() {
		// Every slot is copied and pushed on each call here, unlike the game, which sends only
		// slots changed since the last call.
		List<ItemStack> items = slots.stream().map(slot -> slot.getItem().copy()).toList();
		StandInHost.toClient(() -> {
			Player player = Minecraft.getInstance().player;
			Player owner = player == null ? null : StandInHost.serverPlayer(player.getUUID());
			if (owner != null && owner.containerMenu == this && player.containerMenu.containerId == containerId)
				for (int i = 0; i < items.size() && i < player.containerMenu.slots.size(); i++)
					player.containerMenu.slots.get(i).set(items.get(i));
		});
	}

	public abstract boolean stillValid(Player player);

	public abstract ItemStack quickMoveStack(Player player, int index);

	/**
	 * Empty here; the game's menu hands a stack still held on the cursor back to the player when
	 * it closes.
	 */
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

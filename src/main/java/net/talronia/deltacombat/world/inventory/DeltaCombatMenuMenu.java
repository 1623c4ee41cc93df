/*
 * Menu that shows the player's equipped scarf and ring, taken from their attached variables, in
 * two locked slots and nothing else. The constructor copies both stacks into a two-slot handler
 * and wraps each one in a DisplaySlot, which refuses both taking and placing, so the player can
 * look at them but not move them. A shift-click moves nothing, and stillValid always returns true.
 */
package net.talronia.deltacombat.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.talronia.deltacombat.init.DeltacombatModMenus;
import net.talronia.deltacombat.network.DeltacombatModVariables;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

public class DeltaCombatMenuMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	/**
	 * Index 0 holds the scarf copy and index 1 the ring copy. The contents are a snapshot taken
	 * when the menu opens, so later changes to the variables do not show until the menu is opened
	 * again.
	 */
	private final ItemStackHandler internal = new ItemStackHandler(2);
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public DeltaCombatMenuMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(DeltacombatModMenus.DELTA_COMBAT_MENU.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		if (extraData != null) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
		// The slots only show the equipped scarf and ring; the items themselves stay in the player
		// variables, so nothing is handed back when the menu closes.
		internal.setStackInSlot(0, entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).ScarfSlot.copy());
		internal.setStackInSlot(1, entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).RingSlot.copy());
		// Slot 1 sits 20 pixels below slot 0 in the same column, and the map keys match the
		// handler indexes.
		this.customSlots.put(0, this.addSlot(new DisplaySlot(0, 174, 15)));
		this.customSlots.put(1, this.addSlot(new DisplaySlot(1, 174, 35)));
	}

	private class DisplaySlot extends SlotItemHandler {
		DisplaySlot(int index, int x, int y) {
			super(internal, index, x, y);
		}

		@Override
		public boolean mayPickup(Player player) {
			return false;
		}

		@Override
		public boolean mayPlace(ItemStack itemstack) {
			return false;
		}
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		return ItemStack.EMPTY;
	}

	public Map<Integer, Slot> get() {
		return customSlots;
	}
}

/*
 * Menu with three catalyst slots backed by its own item handler, plus the player's 27 inventory
 * slots and 9 hotbar slots. Items can be placed in the first two slots; the third refuses
 * placement but can still be emptied. The items live only in this menu's handler, so when the
 * server side closes the menu every stack goes back to the player and the handler is emptied.
 */
package net.talronia.deltacombat.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.talronia.deltacombat.init.DeltacombatModMenus;
import net.neoforged.neoforge.items.ItemHandlerHelper;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

public class SoulCatalystGUIMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private final ItemStackHandler internal = new ItemStackHandler(3);
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public SoulCatalystGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(DeltacombatModMenus.SOUL_CATALYST_GUI.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		if (extraData != null) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
		// 0 default card, 1 monster heart, 2 result card (filled by the reveal button only).
		this.customSlots.put(0, this.addSlot(new SlotItemHandler(internal, 0, 119, 56)));
		this.customSlots.put(1, this.addSlot(new SlotItemHandler(internal, 1, 141, 56)));
		this.customSlots.put(2, this.addSlot(new SlotItemHandler(internal, 2, 184, 56) {
			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		// The player inventory is centred in the 281x237 panel.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.addSlot(new Slot(inv, sj + (si + 1) * 9, 52 + 8 + sj * 18, 35 + 84 + si * 18));
		// Menu slot order is 0 to 2 for the catalyst, 3 to 29 for inventory indexes 9 to 35, and
		// 30 to 38 for hotbar indexes 0 to 8. Example: row 1, column 2 is inventory index 20,
		// drawn at x 96, y 137; the hotbar sits at y 177.
		for (int si = 0; si < 9; ++si)
			this.addSlot(new Slot(inv, si, 52 + 8 + si * 18, 35 + 142));
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		return ItemStack.EMPTY;
	}

	@Override
	public void removed(Player playerIn) {
		super.removed(playerIn);
		// The handler is bound to no block, so its items go back to the player on the server.
		if (playerIn instanceof ServerPlayer) {
			for (int i = 0; i < internal.getSlots(); ++i) {
				// giveItemToPlayer puts the stack into the inventory and drops whatever does not
				// fit. Clearing the slot afterwards keeps a second removed call from handing out
				// the same items again.
				ItemHandlerHelper.giveItemToPlayer(playerIn, internal.getStackInSlot(i));
				internal.setStackInSlot(i, ItemStack.EMPTY);
			}
		}
	}

	public Map<Integer, Slot> get() {
		return customSlots;
	}
}

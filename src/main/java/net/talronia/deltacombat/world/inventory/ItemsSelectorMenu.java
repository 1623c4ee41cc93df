/*
 * Slotless menu for the items selector screen that also drives that screen's per-tick work. A
 * player-tick listener on this class calls ItemsSelectorWhileThisGUIIsOpenTickProcedure for each
 * player whose open menu is this one. The constructor stores the player, their level and an
 * optional block position.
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
import net.talronia.deltacombat.procedures.ItemsSelectorWhileThisGUIIsOpenTickProcedure;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * The annotation registers the static onPlayerTick listener; no instance of the menu takes part in
 * it.
 */
@EventBusSubscriber
public class ItemsSelectorMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public ItemsSelectorMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(DeltacombatModMenus.ITEMS_SELECTOR.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		if (extraData != null) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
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

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player entity = event.getEntity();
		// PlayerTickEvent.Post fires after each player's tick on both logical sides, so the
		// procedure runs once per tick on whichever side has this menu open.
		if (entity.containerMenu instanceof ItemsSelectorMenu) {
			ItemsSelectorWhileThisGUIIsOpenTickProcedure.execute(entity);
		}
	}
}

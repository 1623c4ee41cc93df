/*
 * Reopens the battle screen on each server player tick while a battle runs. The player's Battling
 * flag must be set, EndBattle must be clear, and no other menu may be open. When all three hold, a
 * BattleGuiMenu is opened at the player's block position.
 */
package net.talronia.deltacombat.procedures;

import io.netty.buffer.Unpooled;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.talronia.deltacombat.network.DeltacombatModVariables;
import net.talronia.deltacombat.world.inventory.BattleGuiMenu;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * A battling player with no menu open gets the battle screen, so closing it during the battle
 * brings it back on the next tick. EndBattle closes it once Battling is cleared.
 */
@EventBusSubscriber
public class OpenBattleGuiProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity());
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Battling && !(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).EndBattle) {
			// containerMenu equals inventoryMenu only when no other container is open, so an open
			// battle screen is not opened again every tick. The ServerPlayer check keeps the
			// opening on the server side.
			if (entity instanceof ServerPlayer _ent && _ent.containerMenu == _ent.inventoryMenu) {
				// The same block position goes into the menu's extra-data buffer and into
				// openMenu, so both sides build the menu from one position.
				BlockPos _bpos = BlockPos.containing(entity.getX(), entity.getY(), entity.getZ());
				_ent.openMenu(new MenuProvider() {
					@Override
					public Component getDisplayName() {
						return Component.literal("BattleGui");
					}

					@Override
					public boolean shouldTriggerClientSideContainerClosingOnOpen() {
						return false;
					}

					@Override
					public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
						// A fresh Unpooled buffer carries only the position for the server-side
						// menu built here.
						return new BattleGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
					}
				}, _bpos);
			}
		}
	}
}

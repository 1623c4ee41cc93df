/*
 * When the player's menu flag is set, opens one of four server-side menus chosen by the Index
 * player variable: 1 items selector, 2 combat menu, 3 spell selector, 4 options. Each branch
 * builds the same kind of anonymous MenuProvider and differs only in title and menu class. The
 * block containing the given coordinates goes to the client as open data and also into the server
 * menu's own buffer. A null entity, a cleared flag, an Index outside 1 to 4, or an entity that is
 * not a server player all do nothing.
 */
package net.talronia.deltacombat.procedures;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.talronia.deltacombat.network.DeltacombatModVariables;
import net.talronia.deltacombat.world.inventory.DeltaCombatMenuMenu;
import net.talronia.deltacombat.world.inventory.ItemsSelectorMenu;
import net.talronia.deltacombat.world.inventory.OptionsGUIMenu;
import net.talronia.deltacombat.world.inventory.SpellSelectorMenu;

public class ConfirmPositionOnKeyReleasedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// MenuIsOpen gates the whole switch, so releasing the key while the flag is false does
		// nothing, whatever Index holds.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).MenuIsOpen) {
			if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Index == 1) {
				if (entity instanceof ServerPlayer _ent) {
					// BlockPos.containing floors each coordinate, so a player at (-0.5, 64.9, 3.2)
					// gives block (-1, 64, 3).
					BlockPos _bpos = BlockPos.containing(x, y, z);
					_ent.openMenu(new MenuProvider() {
						@Override
						public Component getDisplayName() {
							return Component.literal("ItemsSelector");
						}

						@Override
						public boolean shouldTriggerClientSideContainerClosingOnOpen() {
							return false;
						}

						@Override
						public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
							// The server menu gets a fresh buffer holding only the block position,
							// matching the extra data that openMenu sends the client with _bpos.
							return new ItemsSelectorMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
						}
					}, _bpos);
				}
			}
			if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Index == 2) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.containing(x, y, z);
					_ent.openMenu(new MenuProvider() {
						@Override
						public Component getDisplayName() {
							return Component.literal("DeltaCombatMenu");
						}

						@Override
						public boolean shouldTriggerClientSideContainerClosingOnOpen() {
							return false;
						}

						@Override
						public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
							return new DeltaCombatMenuMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
						}
					}, _bpos);
				}
			}
			if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Index == 3) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.containing(x, y, z);
					_ent.openMenu(new MenuProvider() {
						@Override
						public Component getDisplayName() {
							return Component.literal("SpellSelector");
						}

						@Override
						public boolean shouldTriggerClientSideContainerClosingOnOpen() {
							return false;
						}

						@Override
						public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
							return new SpellSelectorMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
						}
					}, _bpos);
				}
			}
			if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Index == 4) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.containing(x, y, z);
					_ent.openMenu(new MenuProvider() {
						@Override
						public Component getDisplayName() {
							return Component.literal("OptionsGUI");
						}

						@Override
						public boolean shouldTriggerClientSideContainerClosingOnOpen() {
							return false;
						}

						@Override
						public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
							return new OptionsGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
						}
					}, _bpos);
				}
			}
		}
	}
}

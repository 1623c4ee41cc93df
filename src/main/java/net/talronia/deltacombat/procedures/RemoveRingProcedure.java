/*
 * Removes one item from slot 1 of the player's open menu when that menu supplies its slots as a
 * Map, and broadcasts the change. It then gives the player a copy of the stack stored in RingSlot
 * and resets RingSlot to air. A non-player entity only has RingSlot cleared.
 */
package net.talronia.deltacombat.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.talronia.deltacombat.network.DeltacombatModVariables;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class RemoveRingProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player && _player.containerMenu instanceof Supplier _slots && _slots.get() instanceof Map _slotMap) {
			((Slot) _slotMap.get(1)).remove(1);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player) {
			ItemStack _setstack = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).RingSlot.copy();
			// The count is set to 1 whatever size the stored stack had, so exactly one item is
			// given back.
			_setstack.setCount(1);
			ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES));
			_vars.RingSlot = new ItemStack(Blocks.AIR).copy();
			_vars.syncPlayerVariables(entity);
		}
	}
}

/*
 * Moves the stack in the entity's main hand into the Item3 slot of its player variables. If the
 * hand holds something, a player first gets back a copy of whatever Item3 held. Then Item3 and
 * QuantityOfItem3 are set from the held stack and synced, and last the main hand is emptied. Both
 * stored values are read from the hand before it is cleared, so that step must stay last.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.talronia.deltacombat.network.DeltacombatModVariables;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class PutItem3Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-living entity reads as ItemStack.EMPTY, whose item is air, as does an empty hand,
		// so either case skips every step.
		if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() != Blocks.AIR.asItem()) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Item3).copy();
				_setstack.setCount((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Item3.getCount());
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.Item3 = ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY)).copy();
				_vars.syncPlayerVariables(entity);
			}
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.QuantityOfItem3 = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getCount();
				_vars.syncPlayerVariables(entity);
			}
			// Example: holding 64 stone with 1 sword stored gives the player back the sword,
			// stores 64 stone with QuantityOfItem3 64, then leaves the hand empty.
			if (entity instanceof LivingEntity _entity) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
				if (_entity instanceof Player _player)
					_player.getInventory().setChanged();
			}
		}
	}
}

/*
 * Gives the player back the stack stored in Item1, sized to QuantityOfItem. It then resets Item1
 * to an air stack and QuantityOfItem to 0, syncing after each write. A non-player entity gets
 * nothing back but is still cleared.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.talronia.deltacombat.network.DeltacombatModVariables;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class RemoveItem1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player) {
			ItemStack _setstack = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Item1.copy();
			// The double quantity is cast to int, so a value of 2.7 becomes a count of 2.
			_setstack.setCount((int) (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).QuantityOfItem);
			ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES));
			_vars.Item1 = new ItemStack(Blocks.AIR).copy();
			_vars.syncPlayerVariables(entity);
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES));
			_vars.QuantityOfItem = 0;
			_vars.syncPlayerVariables(entity);
		}
	}
}

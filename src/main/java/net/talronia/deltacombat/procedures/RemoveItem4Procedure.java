/*
 * Gives the player back the stack stored in Item4, sized to QuantityOfItem4. It then resets Item4
 * to an air stack and QuantityOfItem4 to 0, syncing after each write. A non-player entity gets
 * nothing back but is still cleared.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.talronia.deltacombat.network.DeltacombatModVariables;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class RemoveItem4Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player) {
			ItemStack _setstack = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Item4.copy();
			// The double quantity is cast to int, so a value of 2.7 becomes a count of 2.
			_setstack.setCount((int) (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).QuantityOfItem4);
			ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES));
			_vars.Item4 = new ItemStack(Blocks.AIR).copy();
			_vars.syncPlayerVariables(entity);
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES));
			_vars.QuantityOfItem4 = 0;
			_vars.syncPlayerVariables(entity);
		}
	}
}

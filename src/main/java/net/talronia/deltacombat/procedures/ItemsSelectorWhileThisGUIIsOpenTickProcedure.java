package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

/**
 * On each call, sets AnnoyingDogTimer back to 10 and syncs it, holding it at 10 while calls keep
 * coming.
 */
public class ItemsSelectorWhileThisGUIIsOpenTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.AnnoyingDogTimer = 10;
			_vars.syncPlayerVariables(entity);
		}
	}
}

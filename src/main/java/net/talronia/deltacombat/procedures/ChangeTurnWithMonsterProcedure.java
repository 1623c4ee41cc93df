/*
 * Same as the player-turn switch, but it sets the ChangeTurnM flag, adding 20 to
 * WaitBeforeEndingBattle first and syncing each write.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ChangeTurnWithMonsterProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			// Additive, so back-to-back calls extend the wait by 20 each.
			_vars.WaitBeforeEndingBattle = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).WaitBeforeEndingBattle + 20;
			_vars.syncPlayerVariables(entity);
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.ChangeTurnM = true;
			_vars.syncPlayerVariables(entity);
		}
	}
}

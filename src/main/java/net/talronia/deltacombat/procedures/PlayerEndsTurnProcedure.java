package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

/**
 * Hands the player's turn over after the given wait in ticks: to an opponent player through
 * ChangeTurn (ChnageTurnN), to a mob through ChangeTurnWithMonster (ChangeTurnM).
 */
public class PlayerEndsTurnProcedure {
	public static void execute(Entity entity, double wait) {
		if (entity == null)
			return;
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			// The wait is stored and synced before the turn procedure runs, so that procedure sees
			// it.
			_vars.WaitBeforeChangingTurn = wait;
			_vars.syncPlayerVariables(entity);
		}
		// Only a player in this same level counts; a player opponent elsewhere or offline takes
		// the mob path.
		if (entity.level().players().stream().anyMatch(_plr -> _plr.getStringUUID().equals((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Opponent))) {
			ChangeTurnProcedure.execute(entity);
		} else {
			ChangeTurnWithMonsterProcedure.execute(entity);
		}
	}
}

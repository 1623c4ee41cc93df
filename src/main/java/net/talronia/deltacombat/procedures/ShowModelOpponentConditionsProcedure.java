/*
 * True only when every one of the four attached timers is zero or below; if any one is still
 * positive, the result is false.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowModelOpponentConditionsProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Each operand fetches the attachment again, and && stops at the first positive timer.
		return ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Creeperexplosiontimerparticle <= 0
				&& (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ExplodeParticleTimer <= 0
				&& (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).SwoonTimer <= 0
				&& (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).swoonTimerOpponentr <= 0);
	}
}

/*
 * Tells whether the opponent-side pacify particles should show: true while
 * PacifyParticleTimerOpponent is above 0, and false for a null entity.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class PacifyParticlesConditionsOpponentProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).PacifyParticleTimerOpponent > 0;
	}
}

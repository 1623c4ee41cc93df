/*
 * Reports whether the opponent's energy beam particle timer is still above zero, returning false
 * for a null entity.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class EnergyBeamParticleConditionsOpponentProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).EnergyBeamParticleTimerOpponent > 0;
	}
}

/*
 * Returns true only when the cacoon, explode particle, swoon and opponent swoon timers in the
 * entity's player variables are all at or below zero, and false for a null entity.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class DontShowPlayerModelConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).CacoonTimer <= 0 && (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ExplodeParticleTimer <= 0
				&& (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).SwoonTimer <= 0 && (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).swoonTimerOpponentr <= 0;
	}
}

/*
 * Returns true only when the swoon timer and the opponent swoon timer (swoonTimerOpponentr) are
 * both at or below zero, and false for a null entity.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class DontShowButtonWhenSwooningProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).SwoonTimer <= 0 && (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).swoonTimerOpponentr <= 0;
	}
}

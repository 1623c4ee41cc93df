/*
 * True while the player's opponent cut-particle timer is above zero, which the player tick handler
 * counts down; false for a null entity.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class CutParticleOpponentConditionsProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).CutParticleTimerOpponent > 0;
	}
}

/*
 * Reports whether the entity's opponent fire-attack particle timer is still running, that is,
 * above zero; a null entity gives false.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class FireAttackOpponentConditionsProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).FireAttackParticleTimerOpponent > 0;
	}
}

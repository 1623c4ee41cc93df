/*
 * Reports whether the opponent-side divine smite particle timer in the entity's player variables
 * is still positive, and false for a null entity.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class DivineSmiteConditionsOpponentProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).DivineSmiteParticleTimerOpponent > 0;
	}
}

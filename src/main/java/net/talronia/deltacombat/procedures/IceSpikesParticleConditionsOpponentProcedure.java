/*
 * Returns true while the entity's IceSpikesParticleTimer_Opponent is above zero, and false for a
 * null entity.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class IceSpikesParticleConditionsOpponentProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).IceSpikesParticleTimer_Opponent > 0;
	}
}

/*
 * Tells whether the DEFParticleTimer_Opponent player variable is above zero, so a timer at 0 or
 * below gives false, as does a null entity.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ReturnShieldOpponentProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).DEFParticleTimer_Opponent > 0;
	}
}

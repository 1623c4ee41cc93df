/*
 * Reports whether the BusterParticleTimer_Opponent player variable is above zero; a null entity
 * gives false.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ReturnBusterOpponentProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).BusterParticleTimer_Opponent > 0;
	}
}

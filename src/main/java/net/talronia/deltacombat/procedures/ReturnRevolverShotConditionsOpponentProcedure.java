/*
 * Tells whether the RevolverShotParticleTimerOpponent player variable is above zero, turning the
 * timer into a yes or no; a timer at 0 or a null entity gives false.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ReturnRevolverShotConditionsOpponentProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).RevolverShotParticleTimerOpponent > 0;
	}
}

/*
 * Reports true while the opponent swoon timer, swoonTimerOpponentr, is still positive; a null
 * entity gives false.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class SwoonConditionsOpponentProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).swoonTimerOpponentr > 0);
	}
}

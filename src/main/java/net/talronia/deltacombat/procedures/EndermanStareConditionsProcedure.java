/*
 * Reports whether the enderman-stare timer for the opponent is still running, returning false for
 * a null entity.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class EndermanStareConditionsProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).EndermanStareOpponentTimer > 0;
	}
}

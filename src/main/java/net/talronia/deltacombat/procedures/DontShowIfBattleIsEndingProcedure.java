/*
 * Returns the negation of the EndBattle flag in the entity's player variables, and false for a
 * null entity.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class DontShowIfBattleIsEndingProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).EndBattle;
	}
}

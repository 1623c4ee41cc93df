/*
 * True only when ShowTextTimer is positive, AreThereOptionsOnTheScreen is set and Message, not an
 * option field, is non-empty; the checks stop at the first failure.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowOptionZeroConditionsProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ShowTextTimer > 0
				&& (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).AreThereOptionsOnTheScreen
				&& !(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Message.equals(""));
	}
}

/*
 * True only when ShowTextTimer is positive, AreThereOptionsOnTheScreen is set and Option2 is
 * non-empty; the checks run in order and stop at the first one that fails.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowOption2ConditionsProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ShowTextTimer > 0
				&& (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).AreThereOptionsOnTheScreen
				&& !(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Option2.equals(""));
	}
}

/*
 * True while the entity's own fire-column timer is above zero, that is, while
 * FireColumnTimerProcedure is still counting it down; null gives false.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class FireColumnConditionsProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).FireColumnTimer > 0;
	}
}

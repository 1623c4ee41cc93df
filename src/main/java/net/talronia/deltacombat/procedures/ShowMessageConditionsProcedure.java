/*
 * True while the entity's attached ShowTextTimer is above zero, so a timer of 0 or below hides the
 * message.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowMessageConditionsProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ShowTextTimer > 0);
	}
}

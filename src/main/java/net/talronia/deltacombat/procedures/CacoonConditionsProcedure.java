/*
 * Returns true while the entity's stored CacoonTimer is above zero; a null entity or a timer of
 * zero or less gives false.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class CacoonConditionsProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).CacoonTimer > 0;
	}
}

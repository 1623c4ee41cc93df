/*
 * Returns true only while the entity's stored EndermanBlockLaunchOpponentTimer is above zero; a
 * null entity gives false.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class BlockLaunchConditionsProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).EndermanBlockLaunchOpponentTimer > 0;
	}
}

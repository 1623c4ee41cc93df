/*
 * True while the player's STAAAHH_PLATINUM counter is above zero; a null entity gives false
 * instead.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class StarPlatinumParticlesConditionsProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).STAAAHH_PLATINUM > 0;
	}
}

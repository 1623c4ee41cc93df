/*
 * Returns the player's GoodStatusIndex from the attached player variables, or 0 for a null entity.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class GoodStatusIndexProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).GoodStatusIndex;
	}
}

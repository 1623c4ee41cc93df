/*
 * Returns the opponent's good status index as stored, or 0.0 when the entity is null.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class GoodStatusIndexOpponentProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0.0;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).GoodStatusIndexOpponent;
	}
}

/*
 * Returns the stored Dodges value as a double, or 0 when the entity is null.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class IndexDodgeProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Dodges);
	}
}

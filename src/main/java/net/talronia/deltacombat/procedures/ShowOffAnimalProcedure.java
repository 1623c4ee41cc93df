/*
 * Returns the inverse of the attached Deltacombat_Animal flag, so it is true when the flag is off;
 * a null entity gives false.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowOffAnimalProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Deltacombat_Animal;
	}
}

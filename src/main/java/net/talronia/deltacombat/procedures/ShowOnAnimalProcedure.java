/*
 * Returns the attached Deltacombat_Animal flag as it stands, the exact opposite of the off check;
 * a null entity gives false.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowOnAnimalProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Deltacombat_Animal;
	}
}

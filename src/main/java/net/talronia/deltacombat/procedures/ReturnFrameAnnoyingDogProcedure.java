/*
 * Returns the AnnoyingDogFrame field of the entity's attached PLAYER_VARIABLES data rather than
 * persistent data, or 0 for a null entity.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ReturnFrameAnnoyingDogProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).AnnoyingDogFrame;
	}
}

/*
 * Returns true while the entity's IceShockParticleTimer is above zero, and false for a null
 * entity.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class IceShockConditionsProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).IceShockParticleTimer > 0;
	}
}

/*
 * True only while the swoon text timer is still positive but the swoon timer itself has already
 * reached zero or below; a null entity gives false.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class SwoonParticleConditionsProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).SwoonTextTimer > 0) && (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).SwoonTimer <= 0);
	}
}

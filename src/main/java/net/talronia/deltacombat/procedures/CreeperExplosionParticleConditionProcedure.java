/*
 * True while the creeper explosion particle timer, which the creeper attack sets to 10, is above
 * zero; false for a null entity.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class CreeperExplosionParticleConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Creeperexplosiontimerparticle > 0;
	}
}

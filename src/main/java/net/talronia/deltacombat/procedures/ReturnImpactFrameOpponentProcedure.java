/*
 * Reads the ImpactParticleOpponentFrame number from the entity's persistent data; a null entity or
 * missing key gives 0.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;

public class ReturnImpactFrameOpponentProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		return entity.getPersistentData().getDouble("ImpactParticleOpponentFrame");
	}
}

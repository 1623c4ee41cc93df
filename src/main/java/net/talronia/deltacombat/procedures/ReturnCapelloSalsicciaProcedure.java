/*
 * Returns the entity's saved CapelloSalsicciaParticleFrame number, or 0 for null or an unset key.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;

public class ReturnCapelloSalsicciaProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		return entity.getPersistentData().getDouble("CapelloSalsicciaParticleFrame");
	}
}

/*
 * Returns the SparkleParticleFrame persistent value, or 0 for a null entity or an unset key.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;

public class SwitchSprinklesFrameProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		return entity.getPersistentData().getDouble("SparkleParticleFrame");
	}
}

/*
 * Returns the entity's saved ArrowParticleFrameOpponent number, or 0 when null or unset.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;

public class ReturnArrowOpponentProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		return entity.getPersistentData().getDouble("ArrowParticleFrameOpponent");
	}
}

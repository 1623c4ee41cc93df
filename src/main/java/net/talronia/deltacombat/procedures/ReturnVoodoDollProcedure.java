/*
 * Reads the VoodoDollParticleFrame number from the entity's persistent data, giving 0 when no
 * entity is passed.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;

public class ReturnVoodoDollProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		// A missing key reads as 0.
		return entity.getPersistentData().getDouble("VoodoDollParticleFrame");
	}
}

/*
 * Reads the IceShieldParticleFrame number from the entity's persistent data; a null entity gives
 * 0.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;

public class ReturnIceShieldProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		return entity.getPersistentData().getDouble("IceShieldParticleFrame");
	}
}

package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;

public class ReturnShulkerBulletProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		// Key is spelled without the trailing "y" of the class name; missing reads as 0.
		return ((entity.getPersistentData().getDouble("ShulkerBulletParticleFrame")));
	}
}

package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;

public class ReturnVodooDollProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		// Key is spelled "Voodo", unlike the class name; missing reads as 0.
		return entity.getPersistentData().getDouble("VoodoDollParticleFrame");
	}
}

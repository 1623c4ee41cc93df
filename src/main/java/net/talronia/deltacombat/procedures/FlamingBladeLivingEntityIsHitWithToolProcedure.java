/*
 * Sets the given entity on fire for four seconds; null is ignored.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;

public class FlamingBladeLivingEntityIsHitWithToolProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.igniteForSeconds(4);
	}
}

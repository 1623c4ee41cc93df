/*
 * Returns the given entity unchanged, or null for a null input.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;

public class PlayerModelProcedure {
	public static Entity execute(Entity entity) {
		if (entity == null)
			return null;
		return entity;
	}
}

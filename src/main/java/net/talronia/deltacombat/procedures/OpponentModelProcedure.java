package net.talronia.deltacombat.procedures;

import java.util.Comparator;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class OpponentModelProcedure {
	/**
	 * Returns the nearest entity within 10 blocks of x, y, z whose UUID is the stored Opponent, or
	 * null when there is none.
	 */
	public static Entity execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return null;
		// The 20-block box reaches 10 blocks along each axis, a cube rather than a sphere; sorting
		// makes the nearest match win.
		for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, AABB.ofSize(new Vec3(x, y, z), 20, 20, 20), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z)))).toList()) {
			if (entityiterator.getStringUUID().equals((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Opponent)) {
				return entityiterator;
			}
		}
		// Also null when the opponent is farther away or not loaded.
		return null;
	}
}

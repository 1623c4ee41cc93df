package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class MinusOnPressProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Volume goes down to its default 0.1. Half a step is the margin, so the floating-point
		// remainders of the 0.1 steps (0.2 or 0.20000000000000004) cannot change where it stops.
		if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Volume > 0.15) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.Volume = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Volume - 0.1;
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}

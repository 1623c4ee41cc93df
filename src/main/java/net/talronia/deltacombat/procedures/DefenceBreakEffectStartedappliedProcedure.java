/*
 * Copies the player's current battle Turn into persistent data under SavedTurn, the mark the
 * defence break tick check compares against.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class DefenceBreakEffectStartedappliedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("SavedTurn", (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Turn);
	}
}

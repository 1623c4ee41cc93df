package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

/**
 * Remembers the turn on which Battle Strength was applied, for BattleStrengthOnTickProcedure to compare
 * against.
 */
public class BattleStrengthEffectAppliedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Applying it again overwrites the saved turn, which restarts the count.
		entity.getPersistentData().putDouble("SavedTurnBS", (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Turn);
	}
}

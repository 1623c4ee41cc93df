/*
 * Removes the paralysis effect from a living entity once the Turn counter has passed the turn
 * saved under SavedTurnParalisis.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ParalizedOnEffectActiveTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The comparison is strictly greater: with a saved turn of 4, the effect stays through
		// turn 4 and is removed at turn 5.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Turn > entity.getPersistentData().getDouble("SavedTurnParalisis") && entity instanceof LivingEntity _livEnt) {
			_livEnt.removeEffect(DeltacombatModMobEffects.PARALIZED);
		}
	}
}

/*
 * Removes the defence break effect once the battle Turn passes the turn stored in persistent data
 * at its start by more than one.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class DefenceBreakOnEffectActiveTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// With SavedTurn 4, the effect stays through turns 4 and 5 and is removed on turn 6.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Turn > entity.getPersistentData().getDouble("SavedTurn") + 1) {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(DeltacombatModMobEffects.DEFENCE_BREAK);
		}
	}
}

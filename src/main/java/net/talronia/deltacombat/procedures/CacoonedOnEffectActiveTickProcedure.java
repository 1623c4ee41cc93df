/*
 * Refreshes CacoonTimer to 10 on each call, keeping the cocoon condition true, and removes the
 * CACOONED effect once Turn is more than one past the turn saved in persistent data.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class CacoonedOnEffectActiveTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		DeltacombatModVariables.PlayerVariables vars = entity
				.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		vars.CacoonTimer = 10;
		vars.syncPlayerVariables(entity);
		// Example: with SavedTurnCocoon at 4, the effect stays through turns 4 and 5 and is
		// removed when Turn exceeds 5; a missing key reads as 0.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Turn > entity.getPersistentData().getDouble("SavedTurnCocoon") + 1) {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(DeltacombatModMobEffects.CACOONED);
		}
	}
}

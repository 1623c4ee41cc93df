/*
 * Ends the concentration effect once the player's Turn counter has moved past the turn saved under
 * SavedTurnConcentration in the entity's persistent data.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ConcentrationEffectOnEffectActiveTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The comparison is strict, so the effect lasts through the saved turn itself; if the key
		// is missing it reads as 0, so any positive Turn removes the effect.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Turn > entity.getPersistentData().getDouble("SavedTurnConcentration")) {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(DeltacombatModMobEffects.CONCENTRATION_EFFECT);
		}
	}
}

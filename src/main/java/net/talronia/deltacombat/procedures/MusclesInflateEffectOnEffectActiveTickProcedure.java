/*
 * Removes the Muscles Inflate effect once the synced Turn has moved past the turn saved in
 * persistent data. For example, with a saved value of 4, Turn 4 keeps the effect and Turn 5
 * removes it.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class MusclesInflateEffectOnEffectActiveTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A missing SavedTurnMusclesInflate key reads as 0, so any positive Turn would remove the
		// effect.
		if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Turn > entity.getPersistentData().getDouble("SavedTurnMusclesInflate")) {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(DeltacombatModMobEffects.MUSCLES_INFLATE_EFFECT);
		}
	}
}

/*
 * Removes the ice shielding effect once Turn exceeds the turn stored under SavedTurnIceShielding
 * by more than two. For example, a saved turn of 4 keeps the effect through turn 6 and removes it
 * at 7. A missing key reads as 0.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class IceShieldingEffectOnEffectActiveTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Turn > entity.getPersistentData().getDouble("SavedTurnIceShielding") + 2 && entity instanceof LivingEntity _livingEntity)
			_livingEntity.removeEffect(DeltacombatModMobEffects.ICE_SHIELDING_EFFECT);
	}
}

/*
 * Runs while VOODOO_DOLLED is active and removes it once the entity's Turn exceeds
 * SavedTurnVoodooDoll by more than one. With a saved turn of 3, the effect stays on Turns 3 and 4
 * and goes on Turn 5; a missing key reads as 0.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class VoodooDolledOnEffectActiveTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// "For 2 turns": the turn it is cast on and the next one.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Turn > entity.getPersistentData().getDouble("SavedTurnVoodooDoll") + 1 && entity instanceof LivingEntity _livingEntity)
			_livingEntity.removeEffect(DeltacombatModMobEffects.VOODOO_DOLLED);
	}
}

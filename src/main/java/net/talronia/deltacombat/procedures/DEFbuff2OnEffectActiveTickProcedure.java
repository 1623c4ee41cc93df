/*
 * While active, removes both the magic resistance buff and the second defence buff once enough
 * battle turns have passed since the turn saved under SavedTurnUltimateDefence.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class DEFbuff2OnEffectActiveTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The check is strictly greater than saved + 3: a saved turn of 5 keeps both effects
		// through turn 8 and removes them on turn 9.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Turn > entity.getPersistentData().getDouble("SavedTurnUltimateDefence") + 3) {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(DeltacombatModMobEffects.MAGIC_RESISTANCE_BUFF);
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(DeltacombatModMobEffects.DE_FBUFF_2);
		}
	}
}

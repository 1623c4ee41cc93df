/*
 * Removes Battle Strength once Turn is more than one past the turn saved in SavedTurnBS.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class BattleStrengthOnTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A saved turn of 4 keeps the effect through turn 5 and removes it at turn 6; a missing
		// key reads as 0.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Turn > entity.getPersistentData().getDouble("SavedTurnBS") + 1) {
			if (entity instanceof LivingEntity _livEnt)
				_livEnt.removeEffect(DeltacombatModMobEffects.BATTLE_STRENGHT);
		}
	}
}

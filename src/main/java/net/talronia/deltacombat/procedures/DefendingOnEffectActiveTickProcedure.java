/*
 * Ends the defending state when the battle Turn passes the saved turn by more than one: it clears
 * and syncs IsDefending, then removes the defending effect.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class DefendingOnEffectActiveTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// This reads SavedTurn from the player variables, not persistent data; a saved turn of 3
		// ends defending on turn 5.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Turn > (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).SavedTurn + 1) {
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.IsDefending = false;
			_vars.syncPlayerVariables(entity);
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(DeltacombatModMobEffects.DEFENDING);
		}
	}
}

/*
 * Flips the player's Deltacombat_Creatures flag, so true becomes false and false becomes true, and
 * writes the new value back through syncPlayerVariables. A null entity leaves everything
 * unchanged, and two calls restore the original value.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class TogglePlayersProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Deltacombat_Creatures) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.Deltacombat_Creatures = false;
				_vars.syncPlayerVariables(entity);
			}
		} else {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.Deltacombat_Creatures = true;
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}

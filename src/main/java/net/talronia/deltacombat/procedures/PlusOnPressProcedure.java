/*
 * Raises an entity's stored Volume by one step and syncs it.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class PlusOnPressProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The check happens before adding 0.1, so the result always stays below 1.0; for example,
		// 0.85 becomes 0.95.
		if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Volume < 0.9) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.Volume = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Volume + 0.1;
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}

/*
 * Moves the menu selection one step left while the menu is open, cycling through indices 1 to 4 so
 * that stepping left from 1 wraps to 4.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class SwitchMenuLeftOnKeyReleasedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).MenuIsOpen) {
			// Any index of 1 or lower, including 0 or negatives, wraps to 4; for example 3 becomes
			// 2 and 1 becomes 4.
			if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Index <= 1) {
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.Index = 4;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.Index = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Index - 1;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
	}
}

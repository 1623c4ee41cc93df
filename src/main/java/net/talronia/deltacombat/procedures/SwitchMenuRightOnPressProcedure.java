/*
 * Moves the menu selection one step right while the menu is open, wrapping 4 back to 1 so the
 * index cycles through 1 to 4.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class SwitchMenuRightOnPressProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).MenuIsOpen) {
			// Any index of 4 or more resets to 1, so 2 becomes 3 and 4 becomes 1; an index below 1
			// simply increments.
			if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Index >= 4) {
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.Index = 1;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.Index = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Index + 1;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
	}
}

/*
 * Toggles MenuIsOpen and syncs each change. Closing the menu also resets Index to 0, so the menu
 * reopens at the first entry. Opening leaves Index as it is, which is 0 after any close done here.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class OpenMenuOnKeyReleasedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).MenuIsOpen) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.MenuIsOpen = false;
				_vars.syncPlayerVariables(entity);
			}
			{
				// Index is reset only on close, after MenuIsOpen is cleared.
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.Index = 0;
				_vars.syncPlayerVariables(entity);
			}
		} else {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.MenuIsOpen = true;
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}

/*
 * Clears the Option2 and Option3 player variables to empty strings, syncing after each write.
 * Other option variables are not touched, and a null entity returns without any change.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ResetLast2OptionsProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			DeltacombatModVariables.PlayerVariables _vars = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES));
			_vars.Option2 = "";
			_vars.syncPlayerVariables(entity);
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES));
			_vars.Option3 = "";
			_vars.syncPlayerVariables(entity);
		}
	}
}

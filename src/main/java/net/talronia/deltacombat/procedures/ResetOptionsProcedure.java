package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.talronia.deltacombat.network.DeltacombatModVariables;

/**
 * Takes the options off the screen: the pointers are hidden and the four option texts cleared.
 */
public class ResetOptionsProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		_vars.AreThereOptionsOnTheScreen = false;
		// Message is cleared together with Option1 to Option3.
		_vars.Message = "";
		_vars.Option1 = "";
		_vars.Option2 = "";
		_vars.Option3 = "";
		// Synced once, after every field has been set.
		_vars.syncPlayerVariables(entity);
	}
}

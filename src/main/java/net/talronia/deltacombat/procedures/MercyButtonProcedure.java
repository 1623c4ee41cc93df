/*
 * Fills the player's option screen for the mercy choice, but only when PlayerCanAct allows an
 * action, then syncs the variables so the client draws it.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.talronia.deltacombat.network.DeltacombatModVariables;

/**
 * MERCY: "Spare" (Finger1Act) and "Flee" (Finger2Act).
 */
public class MercyButtonProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null || !PlayerCanActProcedure.execute(entity))
			return;
		DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		// PlayerCanAct refuses actions while ButtonPushCooldown is above 0, so setting 3 here
		// blocks a second press straight away.
		_vars.ButtonPushCooldown = 3;
		_vars.AreThereOptionsOnTheScreen = true;
		_vars.Message = "Spare";
		_vars.Option1 = "Flee";
		_vars.Option2 = "";
		_vars.Option3 = "";
		_vars.ShowTextTimer = 60;
		_vars.syncPlayerVariables(entity);
	}
}

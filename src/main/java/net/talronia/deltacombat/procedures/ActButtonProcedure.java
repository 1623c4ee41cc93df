/*
 * Opens the ACT menu for a player who is allowed to act, by writing its message, option labels and
 * timers into the synced player variables.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.talronia.deltacombat.network.DeltacombatModVariables;

/**
 * ACT: "Spells" (Finger1Act lists the four spell slots), "Check" (Finger3Act) and the dodge
 * (Finger4Act).
 */
public class ActButtonProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null || !PlayerCanActProcedure.execute(entity))
			return;
		DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		_vars.ButtonPushCooldown = 3;
		_vars.AreThereOptionsOnTheScreen = true;
		_vars.Message = "Spells";
		_vars.Option1 = "";
		_vars.Option2 = "Check";
		_vars.Option3 = "Dodge (12%TP)";
		// BattleTimersProcedure counts this down and then holds it at 1 while options are on the
		// screen.
		_vars.ShowTextTimer = 60;
		_vars.syncPlayerVariables(entity);
	}
}

/*
 * Acts on a press of the second option button by comparing Option1, the text that button shows,
 * with fixed labels, the second spell and the second item. The matching action then runs.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class Finger2ActProcedure {
	/**
	 * Handles the second button, which reads Option1: the self check, Flee (MERCY), the second
	 * spell and the second item. Only one branch runs per press.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		// This uses the same gate as the first button: options must be on screen and the cooldown
		// at zero or below.
		if (_vars.AreThereOptionsOnTheScreen && _vars.ButtonPushCooldown <= 0) {
			// Clears the options, then builds the player's own ATK, DEF and HP text into Message.
			if (_vars.Option1.equals("Check Yourself")) {
				ResetOptionsProcedure.execute(world, x, y, z, entity);
				_vars.Message = "ATK: " + ShowAttackProcedure.execute(entity) + "  DEF: " + ShowDEFProcedure.execute(entity) + "  HP(s): " + ShowHPSProcedure.execute(entity);
				_vars.ShowTextTimer = 60;
				_vars.syncPlayerVariables(entity);
			} else if (_vars.Option1.equals("Flee")) {
				FleeProcedure.execute(world, x, y, z, entity);
			} else if (_vars.Option1.equals(_vars.Spell2)) {
				_vars.SelectedSpell = _vars.Spell2;
				_vars.syncPlayerVariables(entity);
				CastSpellProcedure.execute(world, x, y, z, entity);
			} else if (_vars.Option1.equals("" + _vars.Item2)) {
				_vars.SelectedItem = _vars.Item2.copy();
				_vars.syncPlayerVariables(entity);
				ConsumeItemProcedure.execute(world, x, y, z, entity);
			}
			// The cooldown of 3 is set whether or not a branch ran, so repeated presses are damped
			// either way.
			_vars.ButtonPushCooldown = 3;
			_vars.syncPlayerVariables(entity);
		}
	}
}

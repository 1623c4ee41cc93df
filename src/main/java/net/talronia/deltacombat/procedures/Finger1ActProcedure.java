/*
 * Acts on a press of the first option button by comparing Message, the text that button shows,
 * with fixed labels, the first spell and the first item. The matching action then runs.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class Finger1ActProcedure {
	/**
	 * Handles the first button, which reads Message: the spell list (ACT), the opponent check,
	 * Spare (MERCY), the first spell and the first item. Only one branch runs per press.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		// A press counts only while options are shown and the press cooldown has run out.
		if (_vars.AreThereOptionsOnTheScreen && _vars.ButtonPushCooldown <= 0) {
			// Opens the spell list: Message shows Spell1 and the three options show Spell2 to
			// Spell4, so the next press on any button lands in that button's spell branch.
			if (_vars.Message.equals("Spells")) {
				_vars.Message = _vars.Spell1;
				_vars.Option1 = _vars.Spell2;
				_vars.Option2 = _vars.Spell3;
				_vars.Option3 = _vars.Spell4;
				_vars.ShowTextTimer = 60;
				_vars.syncPlayerVariables(entity);
			} else if (_vars.Message.equals("Check Opponent")) {
				ResetOptionsProcedure.execute(world, x, y, z, entity);
				_vars.Message = OpponentATKProcedure.execute(entity) + "  " + OpponentDEFProcedure.execute(entity) + "  " + OpponentHealthProcedure.execute(entity);
				_vars.ShowTextTimer = 60;
				_vars.syncPlayerVariables(entity);
			} else if (_vars.Message.equals("Spare")) {
				SpareProcedure.execute(world, x, y, z, entity);
			} else if (_vars.Message.equals(_vars.Spell1)) {
				_vars.SelectedSpell = _vars.Spell1;
				_vars.syncPlayerVariables(entity);
				CastSpellProcedure.execute(world, x, y, z, entity);
			} else if (_vars.Message.equals("" + _vars.Item1)) {
				// A copy is stored, so the use works on a snapshot of the slot rather than on the
				// slot itself.
				_vars.SelectedItem = _vars.Item1.copy();
				_vars.syncPlayerVariables(entity);
				ConsumeItemProcedure.execute(world, x, y, z, entity);
			}
			// The cooldown of 3 is set after every accepted press, even when no branch matched.
			_vars.ButtonPushCooldown = 3;
			_vars.syncPlayerVariables(entity);
		}
	}
}

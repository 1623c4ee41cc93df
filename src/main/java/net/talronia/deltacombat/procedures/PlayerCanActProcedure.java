package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

/**
 * True while the battling player may take an action: it is the player's turn, no turn change or
 * battle end is pending, no buster or charged spell is under way and the button cooldown is over.
 */
public class PlayerCanActProcedure {
	public static boolean execute(Entity entity) {
		// A null entity never acts.
		if (entity == null)
			return false;
		DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		// <= 0 rather than == 0 lets a cooldown that went below zero still free the buttons.
		return _vars.Battling && _vars.YourTurn && _vars.ButtonPushCooldown <= 0 && !_vars.CastedABuster && !_vars.TwoTurnsSpell && !_vars.ChangeTurnM && !_vars.ChangeTurnN && !_vars.EndBattle;
	}
}

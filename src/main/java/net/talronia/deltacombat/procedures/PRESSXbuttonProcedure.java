/*
 * Handles one press of the X button. When the press cooldown has run out, it raises spell damage
 * after a buster cast, adjusts the arrow damage bonus from the current target frame, hides the
 * arrow target and starts the cooldown again. Each change is written to the player variables and
 * then pushed out with syncPlayerVariables.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class PRESSXbuttonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A press while ButtonPushCooldown is above 0 is ignored entirely, including the cooldown
		// reset at the end.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ButtonPushCooldown <= 0) {
			// Each accepted press during a buster cast adds a flat 5 to SpellDamage, so three
			// presses raise 10 to 25.
			if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).CastedABuster) {
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.SpellDamage = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).SpellDamage + 5.0;
					_vars.syncPlayerVariables(entity);
				}
			}
			// Both flags must be set. ShowArrowTarget is cleared below, so only the first press
			// per shown target changes the bonus.
			if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ArrowAttack && (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ShowArrowTarget) {
				// The arrow damage bonus depends on the target frame shown when the button was pressed
				if (entity.getPersistentData().getDouble("TargetParticleDeltacombatFrame") == 0) {
					{
						// Frame 0 is the only frame that lowers the bonus, and a missing key also
						// reads as 0. Frames 1 to 5 add 0.01, 0.015, 0.02, 0.025 and 0.1, and any
						// other frame value leaves the bonus unchanged.
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.ArrowDamageIncreaser = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ArrowDamageIncreaser - 0.01;
						_vars.syncPlayerVariables(entity);
					}
				} else if (entity.getPersistentData().getDouble("TargetParticleDeltacombatFrame") == 1) {
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.ArrowDamageIncreaser = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ArrowDamageIncreaser + 0.01;
						_vars.syncPlayerVariables(entity);
					}
				} else if (entity.getPersistentData().getDouble("TargetParticleDeltacombatFrame") == 2) {
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.ArrowDamageIncreaser = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ArrowDamageIncreaser + 0.015;
						_vars.syncPlayerVariables(entity);
					}
				} else if (entity.getPersistentData().getDouble("TargetParticleDeltacombatFrame") == 3) {
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.ArrowDamageIncreaser = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ArrowDamageIncreaser + 0.02;
						_vars.syncPlayerVariables(entity);
					}
				} else if (entity.getPersistentData().getDouble("TargetParticleDeltacombatFrame") == 4) {
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.ArrowDamageIncreaser = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ArrowDamageIncreaser + 0.025;
						_vars.syncPlayerVariables(entity);
					}
				} else if (entity.getPersistentData().getDouble("TargetParticleDeltacombatFrame") == 5) {
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						// Frame 5 adds four times the step of frame 4, so landing on it is worth
						// far more than any earlier frame.
						_vars.ArrowDamageIncreaser = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ArrowDamageIncreaser + 0.1;
						_vars.syncPlayerVariables(entity);
					}
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					// Hiding the target ends this aim, so later presses skip the frame bonus until
					// the target is shown again.
					_vars.ShowArrowTarget = false;
					_vars.syncPlayerVariables(entity);
				}
			}
			{
				// This is set on every accepted press, whether or not a branch above applied, so
				// the next press only counts once ButtonPushCooldown is back at 0 or below.
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.ButtonPushCooldown = 1;
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}

/*
 * Reports whether the player's CappelloSalscicciaTimer is still running, meaning above zero; a
 * null entity counts as not running.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ConditionsCapelloSalsicciaProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).CappelloSalscicciaTimer > 0;
	}
}

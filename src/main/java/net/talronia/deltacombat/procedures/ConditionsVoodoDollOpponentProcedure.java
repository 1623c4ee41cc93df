/*
 * Returns true only while the opponent's voodoo doll timer is above zero, and false when the
 * entity is null.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ConditionsVoodoDollOpponentProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).VoodooDollTimerOpponent > 0;
	}
}

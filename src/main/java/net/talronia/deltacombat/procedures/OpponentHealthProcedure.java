/*
 * Builds the opponent health label from rounded current and maximum values, for example "HP(s): 12
 * / 20"; a null entity gives "".
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class OpponentHealthProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("HP(s): " + (Math.round(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).O_Health) + " / " + (Math.round(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).O_maxhealth))));
	}
}

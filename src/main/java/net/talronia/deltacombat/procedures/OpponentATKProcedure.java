/*
 * Builds the opponent attack label from O_atk, as stored and not rounded, or "" for a null entity.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class OpponentATKProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("ATK: " + (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).O_atk));
	}
}

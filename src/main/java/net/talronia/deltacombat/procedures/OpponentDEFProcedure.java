/*
 * Builds the opponent defence label, rounding O_def to a whole number, so 2.6 shows as "DEF: 3".
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class OpponentDEFProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("DEF: " + (Math.round(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).O_def)));
	}
}

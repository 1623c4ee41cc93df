/*
 * Returns the player's CostSpell4 value rounded to a whole number as text (2.5 gives "3"), or an
 * empty string for a null entity.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class CostSpell4Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("" + Math.round((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).CostSpell4));
	}
}

/*
 * Shows the CostSpell2 player variable rounded to the nearest whole number, so 4.4 shows as "4". A
 * null entity gives "".
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowCostOfSpell2Procedure { public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("" + Math.round(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).CostSpell2));
	} }

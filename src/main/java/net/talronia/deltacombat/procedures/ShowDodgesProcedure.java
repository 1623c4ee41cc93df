/*
 * Shows the Dodges player variable rounded to the nearest whole number, so 2.5 shows as "3". A
 * null entity gives "".
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowDodgesProcedure { public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("" + Math.round(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Dodges));
	} }

/*
 * Converts the Item2 player variable to text through string concatenation; a null entity gives an
 * empty string.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowItem2Procedure { public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("" + entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Item2);
	} }

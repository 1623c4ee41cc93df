/*
 * Builds "current/max" from the O_Health and O_maxhealth player variables, each rounded up. For
 * example, 7.2 and 20 give "8.0/20.0", since Math.ceil returns a double.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowHpOpponentProcedure { public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ((Math.ceil(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).O_Health) + "/"
				+ Math.ceil(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).O_maxhealth)));
	} }

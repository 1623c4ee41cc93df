/*
 * Returns the entity's attached Option3 prefixed with "*", so "Yes" becomes "*Yes"; a null entity
 * gives an empty string.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowOption3Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "*"
				+ ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Option3);
	}
}

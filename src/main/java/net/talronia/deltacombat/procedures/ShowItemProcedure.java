/*
 * Returns the entity's attached Item1 stack rendered as text by string concatenation, or an empty
 * string when the entity is null.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowItemProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ""
				+ ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Item1);
	}
}

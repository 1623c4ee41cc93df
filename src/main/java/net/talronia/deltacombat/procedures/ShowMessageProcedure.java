/*
 * Returns the entity's attached Message prefixed with "*", so "Hello" becomes "*Hello"; a null
 * entity gives an empty string.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowMessageProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "*"
				+ ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Message);
	}
}

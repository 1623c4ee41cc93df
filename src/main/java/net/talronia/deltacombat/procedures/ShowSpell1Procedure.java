/*
 * Returns the attached Spell1 string as it is, with no "*" prefix; a null entity gives an empty
 * string.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowSpell1Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Spell1;
	}
}

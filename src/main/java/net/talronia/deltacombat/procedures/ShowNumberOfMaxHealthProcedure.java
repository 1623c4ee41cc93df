/*
 * Returns the Deltacombat_MaxHealth value from the entity's attached player variables as text, or
 * an empty string when the entity is null.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowNumberOfMaxHealthProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ""
				+ ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Deltacombat_MaxHealth);
	}
}

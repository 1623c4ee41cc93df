/*
 * Returns the entity's display name followed by a colon, or an empty string when the entity is
 * null.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;

public class ShowPlayerNameProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (entity.getDisplayName().getString() + ":");
	}
}

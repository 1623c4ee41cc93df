/*
 * Formats the entity's PRECISION attribute unrounded, using 0 when the entity is not living or
 * lacks the attribute; the int fallback is promoted, so it prints "0.0".
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talronia.deltacombat.init.DeltacombatModAttributes;

public class ShowPrecisionProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ""
				+ ((entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(DeltacombatModAttributes.PRECISION))
						? livingEntity.getAttribute(DeltacombatModAttributes.PRECISION).getValue()
						: 0);
	}
}

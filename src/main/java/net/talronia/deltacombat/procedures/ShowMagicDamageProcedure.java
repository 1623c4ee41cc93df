/*
 * Formats the entity's MAGIC_DAMAGE attribute value as text, using 0 when the entity is not living
 * or lacks that attribute.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talronia.deltacombat.init.DeltacombatModAttributes;

public class ShowMagicDamageProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The int fallback is promoted to double by the ternary, so a missing attribute prints
		// "0.0", not "0".
		return ""
				+ ((entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(DeltacombatModAttributes.MAGIC_DAMAGE))
						? livingEntity.getAttribute(DeltacombatModAttributes.MAGIC_DAMAGE).getValue()
						: 0);
	}
}

/*
 * Formats the entity's MAGIC_RESISTANCE attribute as a whole number, using 0 when the entity is
 * not living or lacks that attribute.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talronia.deltacombat.init.DeltacombatModAttributes;

public class ShowMagicResistanceProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Math.round on the double returns a long, so 12.6 prints as "13" and the fallback prints
		// "0".
		return "" + Math
				.round((entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE))
						? livingEntity.getAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE).getValue()
						: 0);
	}
}

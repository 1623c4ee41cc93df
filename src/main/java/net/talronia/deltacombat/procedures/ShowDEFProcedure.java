/*
 * Formats the entity's total armor attribute value as text, such as "12.0". Entities that are not
 * living or have no armor attribute give "0.0" because the ternary promotes 0 to double, and null
 * gives "".
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ShowDEFProcedure { public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("" + ((entity instanceof LivingEntity _livingEntity5
				&& _livingEntity5.getAttributes().hasAttribute(Attributes.ARMOR))
						? _livingEntity5.getAttribute(Attributes.ARMOR).getValue()
						: 0));
	} }

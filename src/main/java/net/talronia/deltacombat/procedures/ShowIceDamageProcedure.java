/*
 * Formats the entity's ICE_DAMAGE value, modifiers included, as text. Entities that are not living
 * or lack the attribute give "0.0" because the ternary promotes 0 to double, and null gives "".
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talronia.deltacombat.init.DeltacombatModAttributes;

public class ShowIceDamageProcedure { public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("" + ((entity instanceof LivingEntity _livingEntity5
				&& _livingEntity5.getAttributes().hasAttribute(DeltacombatModAttributes.ICE_DAMAGE))
						? _livingEntity5.getAttribute(DeltacombatModAttributes.ICE_DAMAGE).getValue()
						: 0));
	} }

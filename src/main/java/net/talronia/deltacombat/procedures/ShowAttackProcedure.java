/*
 * Formats the entity's attack-damage attribute value as text, such as "7.0". Non-living entities
 * give "0.0" because the ternary promotes 0 to double, and a null entity gives "".
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ShowAttackProcedure { public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("" + ((entity instanceof LivingEntity _livEnt)
				? _livEnt.getAttributeValue(Attributes.ATTACK_DAMAGE)
				: 0));
	} }

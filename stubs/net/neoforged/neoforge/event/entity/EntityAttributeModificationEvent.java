// Stand-in of the host's EntityAttributeModificationEvent, for running the mod here.
package net.neoforged.neoforge.event.entity;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.bus.api.Event;

public class EntityAttributeModificationEvent extends Event {
	public List<EntityType<? extends LivingEntity>> getTypes() {
		return EntityType.standInLivingTypes();
	}

	public void add(EntityType<? extends LivingEntity> type, Holder<Attribute> attribute, double value) {
		type.getAttributeDefaults().put(attribute, value);
	}

	public void add(EntityType<? extends LivingEntity> type, Holder<Attribute> attribute) {
		add(type, attribute, attribute.value().getDefaultValue());
	}
}

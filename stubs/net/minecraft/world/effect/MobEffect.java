// Stand-in of the host's MobEffect, for running the mod here.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
	private final Map<Holder<Attribute>, AttributeModifier> attributeModifiers = new LinkedHashMap<>();

	/**
	 * Ignores category and color, which the game's MobEffect keeps and returns from getCategory
	 * and getColor.
	 */
	protected MobEffect(MobEffectCategory category, int color) {
	}

	public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
		return true;
	}

	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return false;
	}

	public void onEffectStarted(LivingEntity livingEntity, int amplifier) {
	}

	public MobEffect addAttributeModifier(Holder<Attribute> attribute, ResourceLocation id, double amount, AttributeModifier.Operation operation) {
		attributeModifiers.put(attribute, new AttributeModifier(id, amount, operation));
		return this;
	}

	/** [host] Puts this effect's modifiers, scaled by amplifier + 1, on the attributes the map has. */
	public void addAttributeModifiers(AttributeMap attributeMap, int amplifier) {
		attributeModifiers.forEach((attribute, modifier) -> {
			AttributeInstance instance = attributeMap.getInstance(attribute);
			if (instance != null) {
				instance.removeModifier(modifier.id());
				instance.addTransientModifier(new AttributeModifier(modifier.id(), modifier.amount() * (amplifier + 1), modifier.operation()));
			}
		});
	}

	public void removeAttributeModifiers(AttributeMap attributeMap) {
		attributeModifiers.forEach((attribute, modifier) -> {
			AttributeInstance instance = attributeMap.getInstance(attribute);
			if (instance != null)
				instance.removeModifier(modifier.id());
		});
	}

	public String getDescriptionId() {
		ResourceLocation id = BuiltInRegistries.MOB_EFFECT.getKey(this);
		// An unregistered effect gives effect.unregistered, where the game's makeDescriptionId
		// gives effect.unregistered_sadface.
		return id == null ? "effect.unregistered" : "effect." + id.getNamespace() + "." + id.getPath();
	}
}

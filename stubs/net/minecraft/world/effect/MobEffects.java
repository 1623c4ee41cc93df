// Stand-in of the host's MobEffects, for running the mod here.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MobEffects {
	public static final Holder<MobEffect> DIG_SLOWDOWN = register("mining_fatigue", new MobEffect(MobEffectCategory.HARMFUL, 0)
			.addAttributeModifier(Attributes.ATTACK_SPEED, ResourceLocation.withDefaultNamespace("effect.mining_fatigue"), -0.1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
	public static final Holder<MobEffect> DAMAGE_BOOST = register("strength", new MobEffect(MobEffectCategory.BENEFICIAL, 0)
			.addAttributeModifier(Attributes.ATTACK_DAMAGE, ResourceLocation.withDefaultNamespace("effect.strength"), 3.0, AttributeModifier.Operation.ADD_VALUE));
	/**
	 * Instant health heals every entity in this stub, unlike Minecraft, where undead mobs are hurt
	 * by it instead.
	 */
	public static final Holder<MobEffect> HEAL = register("instant_health", new MobEffect(MobEffectCategory.BENEFICIAL, 0) {
		public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
			return duration >= 1;
		}

		public boolean applyEffectTick(LivingEntity entity, int amplifier) {
			entity.heal(Math.max(4 << amplifier, 0));
			return true;
		}
	});
	public static final Holder<MobEffect> REGENERATION = register("regeneration", new MobEffect(MobEffectCategory.BENEFICIAL, 0) {
		public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
			int interval = 50 >> amplifier;
			return interval <= 0 || duration % interval == 0;
		}

		public boolean applyEffectTick(LivingEntity entity, int amplifier) {
			if (entity.getHealth() < entity.getMaxHealth())
				entity.heal(1.0F);
			return true;
		}
	});
	public static final Holder<MobEffect> WEAKNESS = register("weakness", new MobEffect(MobEffectCategory.HARMFUL, 0)
			.addAttributeModifier(Attributes.ATTACK_DAMAGE, ResourceLocation.withDefaultNamespace("effect.weakness"), -4.0, AttributeModifier.Operation.ADD_VALUE));
	public static final Holder<MobEffect> POISON = register("poison", damageOverTime(25, DamageTypes.MAGIC));
	public static final Holder<MobEffect> WITHER = register("wither", damageOverTime(40, DamageTypes.WITHER));
	public static final Holder<MobEffect> HEALTH_BOOST = register("health_boost", new MobEffect(MobEffectCategory.BENEFICIAL, 0)
			.addAttributeModifier(Attributes.MAX_HEALTH, ResourceLocation.withDefaultNamespace("effect.health_boost"), 4.0, AttributeModifier.Operation.ADD_VALUE));
	/**
	 * Absorption is a plain effect here, with no modifier and no start hook, unlike Minecraft,
	 * where it raises maximum absorption and grants absorption health when it starts.
	 */
	public static final Holder<MobEffect> ABSORPTION = register("absorption", new MobEffect(MobEffectCategory.BENEFICIAL, 0));

	// Poison keeps its target at one health at least; wither does not.
	private static MobEffect damageOverTime(int baseInterval, ResourceKey<DamageType> damageType) {
		return new MobEffect(MobEffectCategory.HARMFUL, 0) {
			public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
				int interval = baseInterval >> amplifier;
				return interval <= 0 || duration % interval == 0;
			}

			public boolean applyEffectTick(LivingEntity entity, int amplifier) {
				if (damageType != DamageTypes.MAGIC || entity.getHealth() > 1.0F)
					entity.hurt(new DamageSource(BuiltInRegistries.registry(Registries.DAMAGE_TYPE).getHolderOrThrow(damageType)), 1.0F);
				return true;
			}
		};
	}

	private static Holder<MobEffect> register(String name, MobEffect effect) {
		BuiltInRegistries.MOB_EFFECT.register(ResourceLocation.withDefaultNamespace(name), effect);
		return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect);
	}
}

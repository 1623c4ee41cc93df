/*
 * Defines a beneficial effect that adds flat ATTACK_DAMAGE while active and runs
 * MusclesInflateEffectOnEffectActiveTickProcedure every tick before the base tick.
 */
package net.talronia.deltacombat.potion;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.talronia.deltacombat.procedures.MusclesInflateEffectOnEffectActiveTickProcedure;

/**
 * Attack +5, the amount Muscles Inflate's description states (MusclesInflateInInventoryProcedure).
 */
public class MusclesInflateEffectMobEffect extends MobEffect {
	public MusclesInflateEffectMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -39322);
		// Scaled by amplifier + 1: the amplifier 0 that CastSpellProcedure uses gives +5 attack
		// damage, and amplifier 2 would give +15.
		this.addAttributeModifier(Attributes.ATTACK_DAMAGE, ResourceLocation.fromNamespaceAndPath("deltacombat", "effect.muscles_inflate_effect"), 5, AttributeModifier.Operation.ADD_VALUE);
	}

	/**
	 * Returning true runs the tick procedure on every tick rather than at intervals.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		MusclesInflateEffectOnEffectActiveTickProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}

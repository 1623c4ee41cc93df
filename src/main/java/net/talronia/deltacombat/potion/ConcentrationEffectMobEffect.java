/*
 * Defines a beneficial effect that raises PRECISION by a flat amount while active and runs
 * ConcentrationEffectOnEffectActiveTickProcedure every tick before the base tick.
 */
package net.talronia.deltacombat.potion;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.talronia.deltacombat.init.DeltacombatModAttributes;
import net.talronia.deltacombat.procedures.ConcentrationEffectOnEffectActiveTickProcedure;

/**
 * +0.2 precision, as Concentration's description states (ConcentrationInInventoryProcedure).
 */
public class ConcentrationEffectMobEffect extends MobEffect {
	public ConcentrationEffectMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -3355648);
		// The base class scales the amount by amplifier + 1, so the amplifier 0 that
		// CastSpellProcedure uses gives exactly 0.2, and amplifier 1 would give 0.4; the id keys
		// the modifier on the attribute.
		this.addAttributeModifier(DeltacombatModAttributes.PRECISION, ResourceLocation.fromNamespaceAndPath("deltacombat", "effect.concentration_effect"), 0.2, AttributeModifier.Operation.ADD_VALUE);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		ConcentrationEffectOnEffectActiveTickProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}

/*
 * Defines a harmful effect that runs ParalizedOnEffectActiveTickProcedure on the affected entity
 * each active tick, before the base tick.
 */
package net.talronia.deltacombat.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.talronia.deltacombat.procedures.ParalizedOnEffectActiveTickProcedure;

public class ParalizedMobEffect extends MobEffect {
	public ParalizedMobEffect() {
		super(MobEffectCategory.HARMFUL, -256);
	}

	/**
	 * Returning true makes the game call applyEffectTick on every tick, not at intervals.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		ParalizedOnEffectActiveTickProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}

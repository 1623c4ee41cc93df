/*
 * Defines a harmful effect that calls one procedure once when it starts on an entity and another
 * on every tick while it lasts.
 */
package net.talronia.deltacombat.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.talronia.deltacombat.procedures.DefenceBreakEffectStartedappliedProcedure;
import net.talronia.deltacombat.procedures.DefenceBreakOnEffectActiveTickProcedure;

public class DefenceBreakMobEffect extends MobEffect {
	public DefenceBreakMobEffect() {
		super(MobEffectCategory.HARMFUL, -10092544);
	}

	/**
	 * Runs once when the effect is first added to the entity, ahead of the per-tick procedure.
	 */
	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		DefenceBreakEffectStartedappliedProcedure.execute(entity);
	}

	/**
	 * Returning true makes applyEffectTick run on every tick.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		DefenceBreakOnEffectActiveTickProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}

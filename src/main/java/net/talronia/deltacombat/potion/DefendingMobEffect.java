/*
 * Defines a beneficial effect that runs DefendingOnEffectActiveTickProcedure on the affected
 * entity each active tick, before the base tick.
 */
package net.talronia.deltacombat.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.talronia.deltacombat.procedures.DefendingOnEffectActiveTickProcedure;

public class DefendingMobEffect extends MobEffect {
	public DefendingMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -16750900);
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
		DefendingOnEffectActiveTickProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}

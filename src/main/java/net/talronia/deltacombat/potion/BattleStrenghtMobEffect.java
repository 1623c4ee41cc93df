/*
 * Defines a beneficial mob effect that calls BattleStrengthEffectAppliedProcedure once when it
 * starts and BattleStrengthOnTickProcedure on each tick, then returns the base tick's result.
 */
package net.talronia.deltacombat.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.talronia.deltacombat.procedures.BattleStrengthEffectAppliedProcedure;
import net.talronia.deltacombat.procedures.BattleStrengthOnTickProcedure;

public class BattleStrenghtMobEffect extends MobEffect {
	public BattleStrenghtMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -3407821);
	}

	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		BattleStrengthEffectAppliedProcedure.execute(entity);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		BattleStrengthOnTickProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}

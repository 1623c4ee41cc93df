/*
 * Declares a harmful effect with a color, no modifiers or ticking.
 */
package net.talronia.deltacombat.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class SleepingMobEffect extends MobEffect {
	public SleepingMobEffect() {
		super(MobEffectCategory.HARMFUL, -13421671);
	}
}

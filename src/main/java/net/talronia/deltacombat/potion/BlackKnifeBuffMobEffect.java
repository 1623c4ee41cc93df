/*
 * Declares a beneficial effect with a color but no modifiers or tick logic.
 */
package net.talronia.deltacombat.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BlackKnifeBuffMobEffect extends MobEffect {
	public BlackKnifeBuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -13421773);
	}
}

/*
 * Declares a beneficial effect with a color but no modifiers or tick logic.
 */
package net.talronia.deltacombat.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class PyromancerBoostMobEffect extends MobEffect {
	public PyromancerBoostMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -26368);
	}
}

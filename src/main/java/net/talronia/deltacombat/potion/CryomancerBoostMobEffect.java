/*
 * Declares a beneficial effect with a color but no modifiers or tick logic.
 */
package net.talronia.deltacombat.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class CryomancerBoostMobEffect extends MobEffect {
	public CryomancerBoostMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -10027009);
	}
}

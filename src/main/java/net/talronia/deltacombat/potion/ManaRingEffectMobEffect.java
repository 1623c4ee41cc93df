/*
 * Declares a beneficial effect with a color but no modifiers or tick logic.
 */
package net.talronia.deltacombat.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ManaRingEffectMobEffect extends MobEffect {
	public ManaRingEffectMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -16763905);
	}
}

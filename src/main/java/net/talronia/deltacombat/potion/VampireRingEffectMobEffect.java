/*
 * Declares a beneficial effect with a color but no modifiers or tick logic.
 */
package net.talronia.deltacombat.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class VampireRingEffectMobEffect extends MobEffect {
	public VampireRingEffectMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -10092544);
	}
}

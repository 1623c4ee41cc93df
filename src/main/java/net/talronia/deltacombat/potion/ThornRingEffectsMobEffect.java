/*
 * Declares a beneficial effect with a color but no modifiers or tick logic.
 */
package net.talronia.deltacombat.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ThornRingEffectsMobEffect extends MobEffect {
	public ThornRingEffectsMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -16751104);
	}
}

/*
 * Declares a beneficial effect with a color, no modifiers or ticking.
 */
package net.talronia.deltacombat.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class PhasingMobEffect extends MobEffect {
	public PhasingMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -3355393);
	}
}

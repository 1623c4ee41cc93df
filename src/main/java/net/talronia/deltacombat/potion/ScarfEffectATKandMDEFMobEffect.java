/*
 * Declares a beneficial effect that has a color but no modifiers or tick logic.
 */
package net.talronia.deltacombat.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ScarfEffectATKandMDEFMobEffect extends MobEffect {
	public ScarfEffectATKandMDEFMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -52429);
	}
}

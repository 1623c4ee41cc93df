/*
 * Declares a beneficial effect with a color but no modifiers or tick logic.
 */
package net.talronia.deltacombat.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class CigaretteBuffMobEffect extends MobEffect {
	public CigaretteBuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -5592406);
	}
}

/*
 * Declares a harmful effect with a color but no modifiers or tick logic.
 */
package net.talronia.deltacombat.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class WaitStooopMobEffect extends MobEffect {
	public WaitStooopMobEffect() {
		super(MobEffectCategory.HARMFUL, -6710887);
	}
}

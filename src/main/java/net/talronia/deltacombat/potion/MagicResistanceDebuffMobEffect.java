/*
 * Declares a harmful effect that has a color but no modifiers or tick logic.
 */
package net.talronia.deltacombat.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class MagicResistanceDebuffMobEffect extends MobEffect {
	public MagicResistanceDebuffMobEffect() {
		super(MobEffectCategory.HARMFUL, -6737050);
	}
}

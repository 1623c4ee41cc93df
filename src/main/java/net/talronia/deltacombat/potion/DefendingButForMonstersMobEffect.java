/*
 * Declares a beneficial effect that has a color but no modifiers or tick logic.
 */
package net.talronia.deltacombat.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class DefendingButForMonstersMobEffect extends MobEffect {
	public DefendingButForMonstersMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -16737844);
	}
}

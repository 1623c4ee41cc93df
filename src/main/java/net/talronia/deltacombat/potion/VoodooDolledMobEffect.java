package net.talronia.deltacombat.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class VoodooDolledMobEffect extends MobEffect {
	public VoodooDolledMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -10079488);
	}
}

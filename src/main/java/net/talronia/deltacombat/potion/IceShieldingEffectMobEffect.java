/*
 * Defines a beneficial effect that adds flat armor while active and runs
 * IceShieldingEffectOnEffectActiveTickProcedure every tick before the base tick.
 */
package net.talronia.deltacombat.potion;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.talronia.deltacombat.procedures.IceShieldingEffectOnEffectActiveTickProcedure;

/**
 * +10 armor, as Ice Shielding's description states (IceShieldingInInventoryProcedure).
 */
public class IceShieldingEffectMobEffect extends MobEffect {
	public IceShieldingEffectMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -6697729);
		// Scaled by amplifier + 1: the amplifier 0 that CastSpellProcedure uses gives 10 armor,
		// and amplifier 1 would give 20.
		this.addAttributeModifier(Attributes.ARMOR, ResourceLocation.fromNamespaceAndPath("deltacombat", "effect.ice_shielding_effect"), 10, AttributeModifier.Operation.ADD_VALUE);
	}

	/**
	 * Returning true runs the tick procedure on every tick rather than at intervals.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		IceShieldingEffectOnEffectActiveTickProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}

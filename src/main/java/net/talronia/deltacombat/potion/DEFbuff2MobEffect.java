/*
 * Defines a beneficial effect that adds flat armor and magic resistance while active and runs
 * DEFbuff2OnEffectActiveTickProcedure every tick before the base tick.
 */
package net.talronia.deltacombat.potion;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.talronia.deltacombat.init.DeltacombatModAttributes;
import net.talronia.deltacombat.procedures.DEFbuff2OnEffectActiveTickProcedure;

/**
 * +12 DEF and +12 MDEF, as Ultimate Defence's description states (UltimateDefenceInInventoryProcedure).
 */
public class DEFbuff2MobEffect extends MobEffect {
	public DEFbuff2MobEffect() {
		super(MobEffectCategory.BENEFICIAL, -10066279);
		// Each amount is scaled by amplifier + 1, so the amplifier 0 used by CastSpellProcedure
		// gives 12 each, and amplifier 1 would give 24.
		this.addAttributeModifier(Attributes.ARMOR, ResourceLocation.fromNamespaceAndPath("deltacombat", "effect.de_fbuff_2"), 12, AttributeModifier.Operation.ADD_VALUE);
		// Reuses the armor modifier's id; modifier ids are kept per attribute, so the two do not
		// replace each other.
		this.addAttributeModifier(DeltacombatModAttributes.MAGIC_RESISTANCE, ResourceLocation.fromNamespaceAndPath("deltacombat", "effect.de_fbuff_2"), 12, AttributeModifier.Operation.ADD_VALUE);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		DEFbuff2OnEffectActiveTickProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}

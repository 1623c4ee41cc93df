// Stand-in of the host's Mob, for running the mod here.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
	private boolean noAi;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	public boolean doHurtTarget(Entity target) {
		float damage = getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? (float) getAttributeValue(Attributes.ATTACK_DAMAGE) : 0;
		// Deals only attack damage here, unlike Minecraft, which also adds enchantment bonuses,
		// knockback and fire aspect.
		return target.hurt(new DamageSource(level().holderOrThrow(DamageTypes.MOB_ATTACK), this), damage);
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		if (noAi)
			tag.putBoolean("NoAI", true);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		noAi = tag.getBoolean("NoAI");
	}
}

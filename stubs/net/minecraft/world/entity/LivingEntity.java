// Stand-in of the host's LivingEntity, for running the mod here.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final ItemStack[] handItems = {ItemStack.EMPTY, ItemStack.EMPTY};
	private float health;
	protected boolean dead;
	public float yBodyRot;
	public float yHeadRot;
	public float yHeadRotO;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = new AttributeMap(type.getAttributeDefaults().keySet());
		type.getAttributeDefaults().forEach((attribute, value) -> attributes.getInstance(attribute).setBaseValue(value));
		this.health = getMaxHealth();
	}

	public AttributeMap getAttributes() {
		return attributes;
	}

	@Nullable
	public AttributeInstance getAttribute(Holder<Attribute> attribute) {
		return attributes.getInstance(attribute);
	}

	public double getAttributeValue(Holder<Attribute> attribute) {
		AttributeInstance instance = attributes.getInstance(attribute);
		if (instance == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute);
		return instance.getValue();
	}

	public float getHealth() {
		return health;
	}

	public float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	public void setHealth(float health) {
		this.health = Math.max(0, Math.min(health, getMaxHealth()));
	}

	public void heal(float amount) {
		if (getHealth() > 0)
			setHealth(getHealth() + amount);
	}

	public boolean isDeadOrDying() {
		return health <= 0;
	}

	@Override
	public boolean isAlive() {
		return !isRemoved() && health > 0;
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (level().isClientSide() || isRemoved() || isDeadOrDying())
			return false;
		LivingIncomingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
		if (event.isCanceled())
			return false;
		// The event's amount comes off health whole here, unlike Minecraft, which first applies
		// armor, resistance, absorption and the short invulnerability after a hit.
		setHealth(health - event.getAmount());
		if (isDeadOrDying())
			die(source);
		return true;
	}

	public void die(DamageSource source) {
		if (dead || NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled())
			return;
		dead = true;
		// The entity is removed at once in this stub, unlike Minecraft, where a dead mob stays in
		// the level for its death animation.
		onDeathRemove();
	}

	// Players stay in the level until they respawn.
	protected void onDeathRemove() {
		remove(RemovalReason.KILLED);
	}

	@Override
	public void tick() {
		super.tick();
		if (level().isClientSide() || isRemoved())
			return;
		if (isDeadOrDying() && !dead) {
			dead = true;
			onDeathRemove();
			return;
		}
		for (MobEffectInstance effect : new ArrayList<>(activeEffects.values())) {
			if (activeEffects.get(effect.getEffect()) == effect && !effect.tick(this))
				removeEffect(effect.getEffect());
		}
		if (health > getMaxHealth())
			setHealth(getMaxHealth());
	}

	public boolean addEffect(MobEffectInstance effect) {
		MobEffectInstance old = activeEffects.get(effect.getEffect());
		if (old != null) {
			// A weaker effect is refused here, unlike Minecraft, which keeps a weaker but longer
			// one hidden and resumes it once the stronger one ends.
			if (effect.getAmplifier() < old.getAmplifier() || effect.getAmplifier() == old.getAmplifier() && effect.getDuration() <= old.getDuration())
				return false;
			old.getEffect().value().removeAttributeModifiers(attributes);
		}
		activeEffects.put(effect.getEffect(), effect);
		if (old == null)
			effect.getEffect().value().onEffectStarted(this, effect.getAmplifier());
		effect.getEffect().value().addAttributeModifiers(attributes, effect.getAmplifier());
		return true;
	}

	public boolean hasEffect(Holder<MobEffect> effect) {
		return activeEffects.containsKey(effect);
	}

	public boolean removeEffect(Holder<MobEffect> effect) {
		MobEffectInstance removed = activeEffects.remove(effect);
		if (removed == null)
			return false;
		removed.getEffect().value().removeAttributeModifiers(attributes);
		return true;
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return activeEffects.values();
	}

	public Map<Holder<MobEffect>, MobEffectInstance> getActiveEffectsMap() {
		return activeEffects;
	}

	public boolean removeAllEffects() {
		boolean any = !activeEffects.isEmpty();
		for (Holder<MobEffect> effect : new ArrayList<>(activeEffects.keySet()))
			removeEffect(effect);
		return any;
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return handItems[hand == InteractionHand.MAIN_HAND ? 0 : 1];
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		handItems[hand == InteractionHand.MAIN_HAND ? 0 : 1] = stack;
	}

	public ItemStack getMainHandItem() {
		return getItemInHand(InteractionHand.MAIN_HAND);
	}

	public ItemStack getOffhandItem() {
		return getItemInHand(InteractionHand.OFF_HAND);
	}

	public void swing(InteractionHand hand, boolean updateSelf) {
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		tag.putFloat("Health", health);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		if (tag.contains("Health"))
			setHealth(tag.getFloat("Health"));
	}
}

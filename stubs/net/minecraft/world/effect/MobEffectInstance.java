// Stand-in of the host's MobEffectInstance, for running the mod here.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
	public static final int INFINITE_DURATION = -1;
	private final Holder<MobEffect> effect;
	private int duration;
	private int amplifier;

	public MobEffectInstance(Holder<MobEffect> effect, int duration) {
		this(effect, duration, 0);
	}

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true);
	}

	/**
	 * The ambient and visible arguments are dropped in this stub, unlike Minecraft, which keeps
	 * both on the instance.
	 */
	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public MobEffectInstance(MobEffectInstance other) {
		this(other.effect, other.duration, other.amplifier);
	}

	public Holder<MobEffect> getEffect() {
		return effect;
	}

	public int getDuration() {
		return duration;
	}

	public int getAmplifier() {
		return amplifier;
	}

	public boolean isInfiniteDuration() {
		return duration == INFINITE_DURATION;
	}

	private boolean hasRemainingDuration() {
		return isInfiniteDuration() || duration > 0;
	}

	/** [host] One tick: runs the effect's tick hook when it asks to, counts down, and returns false once expired. */
	public boolean tick(LivingEntity entity) {
		if (hasRemainingDuration()) {
			MobEffect mobEffect = effect.value();
			if (mobEffect.shouldApplyEffectTickThisTick(duration, amplifier) && !mobEffect.applyEffectTick(entity, amplifier))
				duration = 0;
			else if (!isInfiniteDuration())
				duration--;
		}
		return hasRemainingDuration();
	}

	public String getDescriptionId() {
		return effect.value().getDescriptionId();
	}

	public String toString() {
		return getDescriptionId() + (amplifier > 0 ? " x " + (amplifier + 1) : "") + ", Duration: " + duration;
	}
}

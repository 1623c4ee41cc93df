// Stand-in of the host's MobEffectInstance, for running the mod here.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
	public static final int INFINITE_DURATION = -1;
	private final Holder<MobEffect> effect;
	private int duration;
	private int amplifier;
	private boolean ambient;
	private boolean visible;

	public MobEffectInstance(Holder<MobEffect> effect) {
		this(effect, 0, 0);
	}

	public MobEffectInstance(Holder<MobEffect> effect, int duration) {
		this(effect, duration, 0);
	}

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true);
	}

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.visible = visible;
	}

	public MobEffectInstance(MobEffectInstance other) {
		this(other.effect, other.duration, other.amplifier, other.ambient, other.visible);
	}

	public Holder<MobEffect> getEffect() {
		return effect;
	}

	public boolean is(Holder<MobEffect> effect) {
		return this.effect.value() == effect.value();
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

	/** Takes the other's stronger or longer state, as re-adding an effect does; true if anything changed. */
	public boolean update(MobEffectInstance other) {
		boolean changed = false;
		if (other.amplifier > amplifier) {
			amplifier = other.amplifier;
			duration = other.duration;
			changed = true;
		} else if (other.amplifier == amplifier && !isInfiniteDuration() && (other.isInfiniteDuration() || other.duration > duration)) {
			duration = other.duration;
			changed = true;
		}
		if (other.ambient != ambient || other.visible != visible) {
			ambient = other.ambient;
			visible = other.visible;
			changed = true;
		}
		return changed;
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

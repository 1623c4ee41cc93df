// Stand-in of the host's RangedAttribute, for running the mod here.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.util.Mth;

public class RangedAttribute extends Attribute {
	private final double minValue;
	private final double maxValue;

	public RangedAttribute(String descriptionId, double defaultValue, double min, double max) {
		super(descriptionId, defaultValue);
		this.minValue = min;
		this.maxValue = max;
		if (min > max)
			throw new IllegalArgumentException("Minimum value cannot be bigger than maximum value!");
		if (defaultValue < min || defaultValue > max)
			throw new IllegalArgumentException("Default value cannot be outside the range!");
	}

	public double sanitizeValue(double value) {
		return Double.isNaN(value) ? minValue : Mth.clamp(value, minValue, maxValue);
	}
}

// Stand-in of the host's Attribute, for running the mod here.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
	private final double defaultValue;
	private final String descriptionId;

	protected Attribute(String descriptionId, double defaultValue) {
		this.defaultValue = defaultValue;
		this.descriptionId = descriptionId;
	}

	public double getDefaultValue() {
		return defaultValue;
	}

	/**
	 * The flag is ignored here; Minecraft stores it for syncing.
	 */
	public Attribute setSyncable(boolean syncable) {
		return this;
	}

	public double sanitizeValue(double value) {
		return value;
	}

	public String toString() {
		return descriptionId;
	}
}

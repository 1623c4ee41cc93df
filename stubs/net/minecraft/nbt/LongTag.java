// Stand-in of the host's LongTag, for running the mod here.
package net.minecraft.nbt;

public class LongTag extends NumericTag {
	private LongTag(long value) {
		super(TAG_LONG, value);
	}

	public static LongTag valueOf(long value) {
		return new LongTag(value);
	}
}

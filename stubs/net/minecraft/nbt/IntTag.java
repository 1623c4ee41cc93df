// Stand-in of the host's IntTag, for running the mod here.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
	private IntTag(int value) {
		super(TAG_INT, value);
	}

	public static IntTag valueOf(int value) {
		return new IntTag(value);
	}
}

// Stand-in of the host's ShortTag, for running the mod here.
package net.minecraft.nbt;

public class ShortTag extends NumericTag {
	private ShortTag(short value) {
		super(TAG_SHORT, value);
	}

	public static ShortTag valueOf(short value) {
		return new ShortTag(value);
	}
}

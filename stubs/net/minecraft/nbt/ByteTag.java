// Stand-in of the host's ByteTag, for running the mod here.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
	private ByteTag(byte value) {
		super(TAG_BYTE, value);
	}

	public static ByteTag valueOf(byte value) {
		return new ByteTag(value);
	}
}

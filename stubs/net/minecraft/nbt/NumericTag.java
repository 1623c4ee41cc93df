// Stand-in of the host's NumericTag, for running the mod here.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public abstract class NumericTag implements Tag {
	private final byte id;
	private final Number value;

	NumericTag(int id, Number value) {
		this.id = (byte) id;
		this.value = value;
	}

	public byte getId() {
		return id;
	}

	public Tag copy() {
		return this;
	}

	public int getAsInt() {
		return value.intValue();
	}

	public short getAsShort() {
		return value.shortValue();
	}

	public byte getAsByte() {
		return value.byteValue();
	}

	public double getAsDouble() {
		return value.doubleValue();
	}

	public float getAsFloat() {
		return value.floatValue();
	}

	public void write(DataOutput out) throws IOException {
		switch (id) {
			case TAG_BYTE -> out.writeByte(value.byteValue());
			case TAG_SHORT -> out.writeShort(value.shortValue());
			case TAG_INT -> out.writeInt(value.intValue());
			case TAG_LONG -> out.writeLong(value.longValue());
			case TAG_FLOAT -> out.writeFloat(value.floatValue());
			default -> out.writeDouble(value.doubleValue());
		}
	}

	public boolean equals(Object o) {
		return o instanceof NumericTag n && n.id == id && n.value.equals(value);
	}

	public int hashCode() {
		return value.hashCode() * 31 + id;
	}

	public String toString() {
		return value + switch (id) {
			case TAG_BYTE -> "b";
			case TAG_SHORT -> "s";
			case TAG_LONG -> "L";
			case TAG_FLOAT -> "f";
			case TAG_DOUBLE -> "d";
			default -> "";
		};
	}
}

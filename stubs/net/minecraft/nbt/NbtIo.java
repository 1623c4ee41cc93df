// Stand-in of the host's NbtIo, for running the mod here.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NbtIo {
	/**
	 * No root name is written after the type byte, unlike Minecraft, which writes an empty name
	 * string there. read likewise expects none, so the bytes do not match Minecraft's format.
	 */
	public static void write(CompoundTag tag, DataOutput out) throws IOException {
		out.writeByte(Tag.TAG_COMPOUND);
		tag.write(out);
	}

	public static CompoundTag read(DataInput in) throws IOException {
		byte id = in.readByte();
		if (id != Tag.TAG_COMPOUND)
			throw new IOException("Root tag must be a compound, got " + id);
		return (CompoundTag) readPayload(id, in);
	}

	static Tag readPayload(byte id, DataInput in) throws IOException {
		switch (id) {
			case Tag.TAG_BYTE:
				return ByteTag.valueOf(in.readByte());
			case Tag.TAG_SHORT:
				return ShortTag.valueOf(in.readShort());
			case Tag.TAG_INT:
				return IntTag.valueOf(in.readInt());
			case Tag.TAG_LONG:
				return LongTag.valueOf(in.readLong());
			case Tag.TAG_FLOAT:
				return FloatTag.valueOf(in.readFloat());
			case Tag.TAG_DOUBLE:
				return DoubleTag.valueOf(in.readDouble());
			case Tag.TAG_STRING:
				return StringTag.valueOf(in.readUTF());
			case Tag.TAG_COMPOUND: {
				CompoundTag tag = new CompoundTag();
				for (byte t = in.readByte(); t != Tag.TAG_END; t = in.readByte()) {
					String key = in.readUTF();
					tag.put(key, readPayload(t, in));
				}
				return tag;
			}
			default:
				throw new IOException("Unknown tag type " + id);
		}
	}
}

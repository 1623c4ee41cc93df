// Stand-in of the host's CompoundTag, for running the mod here.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Typed accessors cover only numbers, strings and nested compounds, unlike Minecraft's
 * CompoundTag, which also has list, array, long and UUID accessors.
 */
public class CompoundTag implements Tag {
	private final Map<String, Tag> tags = new HashMap<>();

	public byte getId() {
		return TAG_COMPOUND;
	}

	public Tag put(String key, Tag tag) {
		return tags.put(key, tag);
	}

	public void putByte(String key, byte value) {
		tags.put(key, ByteTag.valueOf(value));
	}

	public void putShort(String key, short value) {
		tags.put(key, ShortTag.valueOf(value));
	}

	public void putInt(String key, int value) {
		tags.put(key, IntTag.valueOf(value));
	}

	public void putLong(String key, long value) {
		tags.put(key, LongTag.valueOf(value));
	}

	public void putFloat(String key, float value) {
		tags.put(key, FloatTag.valueOf(value));
	}

	public void putDouble(String key, double value) {
		tags.put(key, DoubleTag.valueOf(value));
	}

	public void putString(String key, String value) {
		tags.put(key, StringTag.valueOf(value));
	}

	public void putBoolean(String key, boolean value) {
		putByte(key, (byte) (value ? 1 : 0));
	}

	public Tag get(String key) {
		return tags.get(key);
	}

	public boolean contains(String key) {
		return tags.containsKey(key);
	}

	private NumericTag number(String key) {
		return tags.get(key) instanceof NumericTag n ? n : null;
	}

	public byte getByte(String key) {
		NumericTag n = number(key);
		return n == null ? 0 : n.getAsByte();
	}

	public short getShort(String key) {
		NumericTag n = number(key);
		return n == null ? 0 : n.getAsShort();
	}

	public int getInt(String key) {
		NumericTag n = number(key);
		return n == null ? 0 : n.getAsInt();
	}

	public float getFloat(String key) {
		NumericTag n = number(key);
		return n == null ? 0 : n.getAsFloat();
	}

	public double getDouble(String key) {
		NumericTag n = number(key);
		return n == null ? 0 : n.getAsDouble();
	}

	public boolean getBoolean(String key) {
		return getByte(key) != 0;
	}

	public String getString(String key) {
		return tags.get(key) instanceof StringTag s ? s.getAsString() : "";
	}

	public CompoundTag getCompound(String key) {
		return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	public void remove(String key) {
		tags.remove(key);
	}

	public Set<String> getAllKeys() {
		return tags.keySet();
	}

	public boolean isEmpty() {
		return tags.isEmpty();
	}

	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((k, v) -> copy.tags.put(k, v.copy()));
		return copy;
	}

	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Tag> e : tags.entrySet()) {
			out.writeByte(e.getValue().getId());
			out.writeUTF(e.getKey());
			e.getValue().write(out);
		}
		out.writeByte(TAG_END);
	}

	public boolean equals(Object o) {
		return o instanceof CompoundTag c && c.tags.equals(tags);
	}

	public int hashCode() {
		return tags.hashCode();
	}

	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		new TreeMap<>(tags).forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(k).append(':').append(v));
		return sb.append('}').toString();
	}
}

// Stand-in of the host's StringTag, for running the mod here.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class StringTag implements Tag {
	private final String data;

	private StringTag(String data) {
		this.data = data;
	}

	public static StringTag valueOf(String data) {
		return new StringTag(data);
	}

	public byte getId() {
		return TAG_STRING;
	}

	public Tag copy() {
		return this;
	}

	public void write(DataOutput out) throws IOException {
		out.writeUTF(data);
	}

	public String getAsString() {
		return data;
	}

	public boolean equals(Object o) {
		return o instanceof StringTag s && s.data.equals(data);
	}

	public int hashCode() {
		return data.hashCode();
	}

	/**
	 * Always double-quotes; the game's StringTag single-quotes text that contains a double quote.
	 */
	public String toString() {
		return "\"" + data.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}

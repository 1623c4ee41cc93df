// Stand-in of the host's MutableComponent, for running the mod here.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class MutableComponent implements Component {
	private final String text;
	private final String key;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();

	MutableComponent(String text, String key, Object[] args) {
		this.text = text;
		this.key = key;
		this.args = args;
	}

	public String getString() {
		// A translatable gives its key and arguments, not the translated text as in the game.
		StringBuilder sb = new StringBuilder(key == null ? text : key);
		for (Object arg : args)
			sb.append(' ').append(arg instanceof Component c ? c.getString() : String.valueOf(arg));
		for (Component sibling : siblings)
			sb.append(sibling.getString());
		return sb.toString();
	}

	public boolean equals(Object o) {
		return o instanceof MutableComponent m && Objects.equals(m.text, text) && Objects.equals(m.key, key) && Arrays.equals(m.args, args) && m.siblings.equals(siblings);
	}

	public int hashCode() {
		return Objects.hash(text, key, Arrays.hashCode(args), siblings);
	}

	public String toString() {
		return getString();
	}
}

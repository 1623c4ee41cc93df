// Stand-in of the host's Component, for running the mod here.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
	/** The plain text: a literal's text, a translatable's key followed by its arguments, then the siblings. */
	String getString();

	List<Component> getSiblings();

	static MutableComponent literal(String text) {
		return new MutableComponent(text, null, new Object[0]);
	}

	static MutableComponent translatable(String key) {
		return new MutableComponent(null, key, new Object[0]);
	}

	static MutableComponent translatable(String key, Object... args) {
		return new MutableComponent(null, key, args);
	}

	static MutableComponent empty() {
		return literal("");
	}
}

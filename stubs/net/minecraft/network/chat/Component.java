// Stand-in of the host's Component, for running the mod here.
package net.minecraft.network.chat;

public interface Component {
	/** The plain text: a literal's text, a translatable's key followed by its arguments, then the siblings. */
	String getString();

	static MutableComponent literal(String text) {
		return new MutableComponent(text, null, new Object[0]);
	}

	static MutableComponent translatable(String key) {
		return new MutableComponent(null, key, new Object[0]);
	}

	static MutableComponent empty() {
		return literal("");
	}
}

// Stand-in of the host's GameRules, for running the mod here.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

public class GameRules {
	private static final Map<Key<?>, Type<?>> TYPES = new ConcurrentHashMap<>();
	private final Map<Key<?>, Value<?>> rules = new HashMap<>();

	public static <T extends Value<T>> Key<T> register(String name, Category category, Type<T> type) {
		Key<T> key = new Key<>(name, category);
		// A name registered twice replaces the first registration, while the game throws.
		TYPES.put(key, type);
		return key;
	}

	@SuppressWarnings("unchecked")
	public <T extends Value<T>> T getRule(Key<T> key) {
		// Rules are made on first read, and an unregistered key throws here, while the game
		// returns null.
		return (T) rules.computeIfAbsent(key, k -> TYPES.get(k).createRule());
	}

	public boolean getBoolean(Key<BooleanValue> key) {
		return getRule(key).get();
	}

	public enum Category {
		SPAWNING, MISC
	}

	public static final class Key<T extends Value<T>> {
		private final String id;

		public Key(String id, Category category) {
			this.id = id;
		}

		public boolean equals(Object o) {
			return o instanceof Key<?> k && k.id.equals(id);
		}

		public int hashCode() {
			return id.hashCode();
		}

		public String toString() {
			return id;
		}
	}

	public static class Type<T extends Value<T>> {
		private final Supplier<T> constructor;

		Type(Supplier<T> constructor) {
			this.constructor = constructor;
		}

		public T createRule() {
			return constructor.get();
		}
	}

	public abstract static class Value<T extends Value<T>> {
	}

	public static class BooleanValue extends Value<BooleanValue> {
		private boolean value;

		BooleanValue(boolean value) {
			this.value = value;
		}

		public static Type<BooleanValue> create(boolean defaultValue) {
			return new Type<>(() -> new BooleanValue(defaultValue));
		}

		public boolean get() {
			return value;
		}

		public void set(boolean value, @Nullable MinecraftServer server) {
			this.value = value;
		}
	}
}

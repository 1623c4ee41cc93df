// Stand-in of the host's Holder, for running the mod here.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
	T value();

	default Optional<ResourceKey<T>> unwrapKey() {
		return Optional.empty();
	}

	default boolean is(ResourceKey<T> key) {
		return unwrapKey().map(k -> k == key).orElse(false);
	}

	default String getRegisteredName() {
		return unwrapKey().map(k -> k.location().toString()).orElse("[unregistered]");
	}

	static <T> Holder<T> direct(T value) {
		return new Direct<>(value);
	}

	record Direct<T>(T value) implements Holder<T> {
	}

	/**
	 * Built already bound, so value() never throws here, unlike Minecraft's Reference, which
	 * throws when read before a value is bound.
	 */
	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private T value;

		public Reference(ResourceKey<T> key, T value) {
			this.key = key;
			this.value = value;
		}

		public ResourceKey<T> key() {
			return key;
		}

		public T value() {
			return value;
		}

		void bindValue(T value) {
			this.value = value;
		}

		public Optional<ResourceKey<T>> unwrapKey() {
			return Optional.of(key);
		}

		public String toString() {
			return "Reference{" + key + "=" + value + "}";
		}
	}
}

// Stand-in of the host's RegistryAccess, for running the mod here.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
	Frozen EMPTY = new Frozen() {
	};

	default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<E>> key) {
		return BuiltInRegistries.registry(key);
	}

	default <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<E>> key) {
		return Optional.of(BuiltInRegistries.registry(key));
	}

	interface Frozen extends RegistryAccess {
	}
}

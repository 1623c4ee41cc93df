// Stand-in of the host's Registry, for running the mod here.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
	ResourceKey<? extends Registry<T>> key();

	@Nullable
	T get(@Nullable ResourceLocation id);

	@Nullable
	ResourceLocation getKey(T value);

	Set<ResourceLocation> keySet();

	Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);

	default Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) {
		return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key in " + key() + ": " + key));
	}

	Holder<T> wrapAsHolder(T value);

	/** [host] Adds (or replaces) the entry with this id. */
	T register(ResourceLocation id, T value);
}

// Stand-in of the host's MappedRegistry, for running the mod here.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
	private final Function<ResourceLocation, T> dataLoader;

	/** [host] dataLoader supplies entries that come from data files, on first ask; may be null. */
	public MappedRegistry(ResourceKey<? extends Registry<T>> key, Function<ResourceLocation, T> dataLoader) {
		this.key = key;
		this.dataLoader = dataLoader;
	}

	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	private synchronized Holder.Reference<T> reference(ResourceLocation id) {
		if (id == null)
			return null;
		Holder.Reference<T> ref = byId.get(id);
		if (ref == null && dataLoader != null) {
			T loaded = dataLoader.apply(id);
			if (loaded != null) {
				register(id, loaded);
				ref = byId.get(id);
			}
		}
		return ref;
	}

	public T get(ResourceLocation id) {
		Holder.Reference<T> ref = reference(id);
		return ref == null ? null : ref.value();
	}

	public synchronized ResourceLocation getKey(T value) {
		Holder.Reference<T> ref = byValue.get(value);
		return ref == null ? null : ref.key().location();
	}

	public synchronized Set<ResourceLocation> keySet() {
		return Set.copyOf(byId.keySet());
	}

	public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) {
		return Optional.ofNullable(reference(key.location()));
	}

	public synchronized Holder<T> wrapAsHolder(T value) {
		Holder.Reference<T> ref = byValue.get(value);
		return ref != null ? ref : Holder.direct(value);
	}

	/**
	 * An existing id is rebound instead of failing, and there is no frozen state, unlike
	 * Minecraft's MappedRegistry, which rejects duplicate keys and registration after freezing.
	 */
	public synchronized T register(ResourceLocation id, T value) {
		Holder.Reference<T> ref = byId.get(id);
		if (ref == null)
			byId.put(id, ref = new Holder.Reference<>(ResourceKey.create(key, id), value));
		else
			ref.bindValue(value);
		byValue.put(value, ref);
		return value;
	}

	public String toString() {
		return "Registry[" + key.location() + "]";
	}
}

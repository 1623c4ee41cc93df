// Stand-in of the host's TagKey, for running the mod here.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
	private static final Map<TagKey<?>, Set<ResourceLocation>> MEMBERS = new ConcurrentHashMap<>();

	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return new TagKey<>(registry, location);
	}

	/** [host] Whether the entry with this id is in the tag, as the tag files data/<ns>/tags/<registry>/<path>.json on the classpath say. */
	public boolean contains(ResourceLocation id) {
		return id != null && members().contains(id);
	}

	private Set<ResourceLocation> members() {
		Set<ResourceLocation> members = MEMBERS.get(this);
		if (members == null) {
			members = Collections.unmodifiableSet(load(new HashSet<>()));
			// Members are cached once per key and never reloaded, unlike the game, whose tags are
			// rebuilt on each data reload.
			MEMBERS.put(this, members);
		}
		return members;
	}

	private Set<ResourceLocation> load(Set<ResourceLocation> visiting) {
		Set<ResourceLocation> members = new HashSet<>();
		if (!visiting.add(location))
			return members;
		String file = "data/" + location.getNamespace() + "/tags/" + registry.location().getPath() + "/" + location.getPath() + ".json";
		try {
			for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources(file))) {
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
					// A replace flag drops the members read from earlier classpath files, so
					// classpath order stands in for the game's pack order.
					if (json.has("replace") && json.get("replace").getAsBoolean())
						members.clear();
					for (JsonElement value : json.getAsJsonArray("values")) {
						String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
						if (entry.startsWith("#"))
							members.addAll(new TagKey<T>(registry, ResourceLocation.parse(entry.substring(1))).load(visiting));
						else
							members.add(ResourceLocation.parse(entry));
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return members;
	}
}

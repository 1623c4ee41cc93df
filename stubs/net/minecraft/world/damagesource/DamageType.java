// Stand-in of the host's DamageType, for running the mod here.
package net.minecraft.world.damagesource;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public record DamageType(String msgId, float exhaustion) {
	/** [host] The damage type a data file data/<ns>/damage_type/<path>.json on the classpath defines, or null. */
	@Nullable
	public static DamageType fromData(ResourceLocation id) {
		String file = "data/" + id.getNamespace() + "/damage_type/" + id.getPath() + ".json";
		try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(file)) {
			if (in == null)
				return null;
			JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			// Reads only message_id and exhaustion, taking a missing exhaustion as 0; the game
			// requires it.
			return new DamageType(json.get("message_id").getAsString(), json.has("exhaustion") ? json.get("exhaustion").getAsFloat() : 0.0F);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

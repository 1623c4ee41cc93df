// Stand-in of the host's PayloadRegistrar, for running the mod here.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
	// [host] the payloads the mod registered, by id, read by PacketDistributor
	public static final Map<ResourceLocation, Registration<?>> REGISTERED = new HashMap<>();

	public record Registration<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler, boolean toServer, boolean toClient) {
	}

	private final String version;

	/**
	 * The version only appears in the duplicate-id error here, while NeoForge also uses it when
	 * negotiating payloads with the other side.
	 */
	public PayloadRegistrar(String version) {
		this.version = version;
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playBidirectional(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		return add(type, new Registration<>(reader, handler, true, true));
	}

	private PayloadRegistrar add(CustomPacketPayload.Type<?> type, Registration<?> registration) {
		if (REGISTERED.putIfAbsent(type.id(), registration) != null)
			throw new IllegalArgumentException("Payload " + type.id() + " (version " + version + ") is already registered");
		return this;
	}
}

// Stand-in of the host's PacketDistributor, for running the mod here.
package net.neoforged.neoforge.network;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.loading.StandInHost;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		Player sender = Minecraft.getInstance().player;
		if (sender == null)
			throw new IllegalStateException("Cannot send serverbound payloads without a client player");
		UUID uuid = sender.getUUID();
		send(payload, PacketFlow.SERVERBOUND, uuid);
		for (CustomPacketPayload p : payloads)
			send(p, PacketFlow.SERVERBOUND, uuid);
	}

	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		send(payload, PacketFlow.CLIENTBOUND, player.getUUID());
		for (CustomPacketPayload p : payloads)
			send(p, PacketFlow.CLIENTBOUND, player.getUUID());
	}

	// Encodes now; the receiver decodes and handles it at the start of its next tick.
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void send(CustomPacketPayload payload, PacketFlow flow, UUID player) {
		PayloadRegistrar.Registration registration = PayloadRegistrar.REGISTERED.get(payload.type().id());
		if (registration == null || !(flow == PacketFlow.SERVERBOUND ? registration.toServer() : registration.toClient()))
			throw new UnsupportedOperationException("Payload " + payload.type().id() + " is not registered to be sent " + flow);
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), StandInHost.server().registryAccess());
		registration.codec().encode(buf, payload);
		if (flow == PacketFlow.SERVERBOUND) {
			StandInHost.toServer(() -> {
				ServerPlayer receiver = StandInHost.serverPlayer(player);
				if (receiver != null)
					registration.handler().handle((CustomPacketPayload) registration.codec().decode(buf), new Context(receiver, flow));
			});
		} else {
			StandInHost.toClient(() -> {
				Player receiver = Minecraft.getInstance().player;
				// A clientbound payload for any player other than the local client player is
				// dropped here; NeoForge sends it over that player's own connection.
				if (receiver != null && receiver.getUUID().equals(player))
					registration.handler().handle((CustomPacketPayload) registration.codec().decode(buf), new Context(receiver, flow));
			});
		}
	}

	private record Context(Player player, PacketFlow flow) implements IPayloadContext {
		@Override
		public Connection connection() {
			return StandInHost.connection(flow);
		}

		@Override
		public CompletableFuture<Void> enqueueWork(Runnable task) {
			try {
				task.run();
				return CompletableFuture.completedFuture(null);
			} catch (Throwable t) {
				return CompletableFuture.failedFuture(t);
			}
		}
	}
}

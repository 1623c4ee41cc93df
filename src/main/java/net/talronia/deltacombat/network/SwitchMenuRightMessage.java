/*
 * Relays a key event to the server as an event type and a pressed time and, when the type is 0,
 * runs SwitchMenuRightOnPressProcedure for the sending player. handleData accepts only serverbound
 * packets and queues pressAction for the server thread, disconnecting the sender with the
 * exception message if it throws. registerMessage registers the payload with DeltacombatMod at
 * common setup.
 */
package net.talronia.deltacombat.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.talronia.deltacombat.DeltacombatMod;
import net.talronia.deltacombat.procedures.SwitchMenuRightOnPressProcedure;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record SwitchMenuRightMessage(int eventType, int pressedms) implements CustomPacketPayload {
	public static final Type<SwitchMenuRightMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("deltacombat", "key_switch_menu_right"));
	/**
	 * eventType goes before pressedms as two 4-byte ints, and the reader takes them back in the
	 * same order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SwitchMenuRightMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SwitchMenuRightMessage message) -> {
		buffer.writeInt(message.eventType);
		buffer.writeInt(message.pressedms);
	}, (RegistryFriendlyByteBuf buffer) -> new SwitchMenuRightMessage(buffer.readInt(), buffer.readInt()));

	@Override
	public Type<SwitchMenuRightMessage> type() {
		return TYPE;
	}

	public static void handleData(final SwitchMenuRightMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> {
				pressAction(context.player(), message.eventType, message.pressedms);
			}).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		// Since the packet has no coordinates, the chunk check that follows tests the block
		// position of the player who sent it.
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(entity.blockPosition()))
			return;
		// Here type 0 triggers the procedure, unlike SwitchMenuLeftMessage, which acts on 1; a
		// type of 1 reaches this method and is ignored.
		if (type == 0) {
			SwitchMenuRightOnPressProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		DeltacombatMod.addNetworkMessage(TYPE, STREAM_CODEC, SwitchMenuRightMessage::handleData);
	}
}

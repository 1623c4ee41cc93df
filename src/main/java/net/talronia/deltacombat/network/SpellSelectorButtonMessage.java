/*
 * Turns a spell selector button press into a server-side call, carrying a button number and a
 * block position and running one of four slot-setting procedures for the sender. handleData keeps
 * only serverbound packets and queues handleButtonAction on the server thread, disconnecting the
 * sender with the exception text if it throws. The action first checks that the chunk at the sent
 * position is loaded, and registerMessage adds the payload to DeltacombatMod at common setup.
 */
package net.talronia.deltacombat.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.talronia.deltacombat.DeltacombatMod;
import net.talronia.deltacombat.procedures.SetInSlot1Procedure;
import net.talronia.deltacombat.procedures.SetInSlot2Procedure;
import net.talronia.deltacombat.procedures.SetInSlot3Procedure;
import net.talronia.deltacombat.procedures.SetInSlot4Procedure;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record SpellSelectorButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<SpellSelectorButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("deltacombat", "spell_selector_buttons"));
	/**
	 * buttonID, x, y, z are written and read as four 4-byte ints in one fixed order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SpellSelectorButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SpellSelectorButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new SpellSelectorButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<SpellSelectorButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final SpellSelectorButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// Queuing moves the work off the network thread, so the procedures run where game
			// state may be changed.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Only the player is handed to the procedures; the coordinates affect nothing beyond the chunk
	 * check.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// The slot number is the button id plus one: id 0 calls SetInSlot1Procedure and id 3 calls
		// SetInSlot4Procedure, while 4 or above, or any negative id, matches nothing.
		if (buttonID == 0) {
			SetInSlot1Procedure.execute(entity);
		}
		if (buttonID == 1) {
			SetInSlot2Procedure.execute(entity);
		}
		if (buttonID == 2) {
			SetInSlot3Procedure.execute(entity);
		}
		if (buttonID == 3) {
			SetInSlot4Procedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		DeltacombatMod.addNetworkMessage(SpellSelectorButtonMessage.TYPE, SpellSelectorButtonMessage.STREAM_CODEC, SpellSelectorButtonMessage::handleData);
	}
}

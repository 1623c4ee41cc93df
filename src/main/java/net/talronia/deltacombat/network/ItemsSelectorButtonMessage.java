/*
 * Delivers presses from the items selector screen to the server as a button number with a block
 * position, and calls one of eight put or remove procedures for the sending player. Encoding is
 * four ints, and handleData ignores clientbound traffic and queues the action on the server
 * thread. If that action fails, the connection is cut with the exception message. A loaded-chunk
 * check at the sent position gates the dispatch, and registerMessage registers the payload with
 * DeltacombatMod in common setup.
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
import net.talronia.deltacombat.procedures.PutItem1Procedure;
import net.talronia.deltacombat.procedures.PutItem2Procedure;
import net.talronia.deltacombat.procedures.PutItem3Procedure;
import net.talronia.deltacombat.procedures.PutItem4Procedure;
import net.talronia.deltacombat.procedures.RemoveItem1Procedure;
import net.talronia.deltacombat.procedures.RemoveItem2Procedure;
import net.talronia.deltacombat.procedures.RemoveItem3Procedure;
import net.talronia.deltacombat.procedures.RemoveItem4Procedure;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record ItemsSelectorButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<ItemsSelectorButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("deltacombat", "items_selector_buttons"));
	/**
	 * The encoder and decoder must agree on the order buttonID, x, y, z, each a 4-byte int, which
	 * makes sixteen bytes per press.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ItemsSelectorButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, ItemsSelectorButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new ItemsSelectorButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<ItemsSelectorButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final ItemsSelectorButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// Because the work is queued, it runs on the server's main thread, where world and
			// player state may be changed.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * The coordinates serve only the chunk check; each procedure gets just the player.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// Ids 0 to 3 call PutItem1 to PutItem4 and ids 4 to 7 call RemoveItem1 to RemoveItem4, so
		// a slot's remove id is its put id plus 4; for example, slot 3 is put by id 2 and removed
		// by id 6.
		if (buttonID == 0) {
			PutItem1Procedure.execute(entity);
		}
		if (buttonID == 1) {
			PutItem2Procedure.execute(entity);
		}
		if (buttonID == 2) {
			PutItem3Procedure.execute(entity);
		}
		if (buttonID == 3) {
			PutItem4Procedure.execute(entity);
		}
		if (buttonID == 4) {
			RemoveItem1Procedure.execute(entity);
		}
		if (buttonID == 5) {
			RemoveItem2Procedure.execute(entity);
		}
		if (buttonID == 6) {
			RemoveItem3Procedure.execute(entity);
		}
		if (buttonID == 7) {
			RemoveItem4Procedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		DeltacombatMod.addNetworkMessage(ItemsSelectorButtonMessage.TYPE, ItemsSelectorButtonMessage.STREAM_CODEC, ItemsSelectorButtonMessage::handleData);
	}
}

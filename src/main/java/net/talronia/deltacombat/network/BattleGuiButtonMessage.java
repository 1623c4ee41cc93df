/*
 * Carries a battle GUI button press from client to server as a button number plus a block
 * position, and turns it into a call to one of ten procedures. The codec packs the four ints, and
 * handleData accepts only serverbound packets and queues the work for the main thread.
 * handleButtonAction then checks that the chunk at that position is loaded before dispatching on
 * buttonID. registerMessage hooks the payload type, codec and handler into DeltacombatMod during
 * common setup.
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
import net.talronia.deltacombat.procedures.ActButtonProcedure;
import net.talronia.deltacombat.procedures.DefendButtonProcedure;
import net.talronia.deltacombat.procedures.FightButtonProcedure;
import net.talronia.deltacombat.procedures.Finger1ActProcedure;
import net.talronia.deltacombat.procedures.Finger2ActProcedure;
import net.talronia.deltacombat.procedures.Finger3ActProcedure;
import net.talronia.deltacombat.procedures.Finger4ActProcedure;
import net.talronia.deltacombat.procedures.ItemsButtonProcedure;
import net.talronia.deltacombat.procedures.MercyButtonProcedure;
import net.talronia.deltacombat.procedures.PRESSXbuttonProcedure;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record BattleGuiButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<BattleGuiButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("deltacombat", "battle_gui_buttons"));
	/**
	 * Fields are written and read in the same order, buttonID, x, y, z, each as a 4-byte int, so a
	 * press (5, 10, 64, -3) travels as 16 bytes; changing the order on one side alone would swap
	 * values.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, BattleGuiButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, BattleGuiButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new BattleGuiButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<BattleGuiButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final BattleGuiButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// The action runs later on the server thread, not the network thread; if it throws,
			// the sender is disconnected with the exception's message.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// The tests are separate rather than chained, but the ids are distinct, so at most one
		// procedure runs: buttonID 5 reaches only ActButtonProcedure, while 10 or any negative
		// value matches nothing and the press is dropped.
		if (buttonID == 0) {
			Finger1ActProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {
			Finger2ActProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			FightButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {
			DefendButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {
			ItemsButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {
			ActButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {
			MercyButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {
			Finger3ActProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {
			Finger4ActProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {
			// Unlike the other ids, id 9 passes only the player, so the sent position matters here
			// solely for the chunk check.
			PRESSXbuttonProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		DeltacombatMod.addNetworkMessage(BattleGuiButtonMessage.TYPE, BattleGuiButtonMessage.STREAM_CODEC, BattleGuiButtonMessage::handleData);
	}
}

/*
 * Sends a press on the combat menu from client to server as a button number and a block position,
 * then runs the matching card, scarf or ring procedure for the sending player. The codec writes
 * four ints, and handleData drops anything not serverbound and queues handleButtonAction on the
 * server thread. If the action fails, the sender is disconnected with the exception text.
 * registerMessage adds the payload to DeltacombatMod at common setup.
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
import net.talronia.deltacombat.procedures.ChangeCardProcedure;
import net.talronia.deltacombat.procedures.EquipRingProcedure;
import net.talronia.deltacombat.procedures.EquipScarfProcedure;
import net.talronia.deltacombat.procedures.RemoveRingProcedure;
import net.talronia.deltacombat.procedures.RemoveScarfProcedure;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record DeltaCombatMenuButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<DeltaCombatMenuButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("deltacombat", "delta_combat_menu_buttons"));
	/**
	 * The order is buttonID, x, y, z for both write and read, and each value is a fixed 4-byte
	 * int.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, DeltaCombatMenuButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, DeltaCombatMenuButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new DeltaCombatMenuButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<DeltaCombatMenuButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final DeltaCombatMenuButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// enqueueWork returns a future, so exceptionally sees any exception the action throws
			// on the server thread.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * The position is used only to check that its chunk is loaded; none of the five procedures
	 * receives it, and each acts on the player alone.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// Ids 0 to 4 map one-to-one onto the calls below; for instance 2 calls EquipRingProcedure
		// and 4 calls RemoveRingProcedure, while 5 or more matches nothing.
		if (buttonID == 0) {
			ChangeCardProcedure.execute(entity);
		}
		if (buttonID == 1) {
			EquipScarfProcedure.execute(entity);
		}
		if (buttonID == 2) {
			EquipRingProcedure.execute(entity);
		}
		if (buttonID == 3) {
			RemoveScarfProcedure.execute(entity);
		}
		if (buttonID == 4) {
			RemoveRingProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		DeltacombatMod.addNetworkMessage(DeltaCombatMenuButtonMessage.TYPE, DeltaCombatMenuButtonMessage.STREAM_CODEC, DeltaCombatMenuButtonMessage::handleData);
	}
}

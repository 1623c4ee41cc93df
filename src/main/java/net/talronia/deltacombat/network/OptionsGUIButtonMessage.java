/*
 * Carries presses from the options screen to the server as a button number plus a block position,
 * and runs the matching plus, minus, confirm or toggle procedure for the sender. handleData
 * accepts only serverbound packets and queues handleButtonAction on the server thread,
 * disconnecting the sender with the exception text on failure. Before dispatching, the action
 * reads the static guistate map shared through OptionsGUIMenu, which only the confirm button
 * passes on. registerMessage adds the payload to DeltacombatMod in common setup.
 */
package net.talronia.deltacombat.network;

import java.util.HashMap;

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
import net.talronia.deltacombat.procedures.ConfirmNumberProcedure;
import net.talronia.deltacombat.procedures.MinusOnPressProcedure;
import net.talronia.deltacombat.procedures.PlusOnPressProcedure;
import net.talronia.deltacombat.procedures.ToggleAnimalProcedure;
import net.talronia.deltacombat.procedures.ToggleMonstersProcedure;
import net.talronia.deltacombat.procedures.TogglePlayersProcedure;
import net.talronia.deltacombat.world.inventory.OptionsGUIMenu;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record OptionsGUIButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<OptionsGUIButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("deltacombat", "options_gui_buttons"));
	/**
	 * buttonID, x, y, z are written and read as four ints in that order, which makes sixteen bytes
	 * per packet.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, OptionsGUIButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, OptionsGUIButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new OptionsGUIButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<OptionsGUIButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final OptionsGUIButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// guistate refers to the map held statically by OptionsGUIMenu, so the procedure receives
		// the same instance the menu uses.
		HashMap guistate = OptionsGUIMenu.guistate;
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// Ids 0 to 2 call PlusOnPress, MinusOnPress and ConfirmNumber, and ids 3 to 5 call
		// ToggleAnimal, ToggleMonsters and TogglePlayers; id 2 is the only one that receives
		// guistate, and ids 6 and up do nothing.
		if (buttonID == 0) {
			PlusOnPressProcedure.execute(entity);
		}
		if (buttonID == 1) {
			MinusOnPressProcedure.execute(entity);
		}
		if (buttonID == 2) {
			ConfirmNumberProcedure.execute(entity, guistate);
		}
		if (buttonID == 3) {
			ToggleAnimalProcedure.execute(entity);
		}
		if (buttonID == 4) {
			ToggleMonstersProcedure.execute(entity);
		}
		if (buttonID == 5) {
			TogglePlayersProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		DeltacombatMod.addNetworkMessage(OptionsGUIButtonMessage.TYPE, OptionsGUIButtonMessage.STREAM_CODEC, OptionsGUIButtonMessage::handleData);
	}
}

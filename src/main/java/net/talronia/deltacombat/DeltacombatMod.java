/*
 * Wires the mod into NeoForge. The constructor hooks every deferred registry and the networking
 * listener onto the mod bus, and hooks this instance onto the game bus for server ticks. Network
 * messages are collected in a static table through addNetworkMessage and registered all at once
 * when the payload event fires; after that the table is closed. queueServerWork holds actions with
 * a tick countdown, which the post-tick handler decrements and then runs.
 */
package net.talronia.deltacombat;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.talronia.deltacombat.init.DeltacombatModAttributes;
import net.talronia.deltacombat.init.DeltacombatModBlocks;
import net.talronia.deltacombat.init.DeltacombatModItems;
import net.talronia.deltacombat.init.DeltacombatModMenus;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.init.DeltacombatModSounds;
import net.talronia.deltacombat.init.DeltacombatModTabs;
import net.talronia.deltacombat.network.DeltacombatModVariables;

@Mod("deltacombat")
public class DeltacombatMod {
	public static final String MODID = "deltacombat";

	public DeltacombatMod(IEventBus modEventBus) {
		// Registers this instance on the game bus so that tick below receives
		// ServerTickEvent.Post.
		NeoForge.EVENT_BUS.register(this);
		modEventBus.addListener(this::registerNetworking);
		DeltacombatModSounds.REGISTRY.register(modEventBus);
		DeltacombatModBlocks.REGISTRY.register(modEventBus);
		DeltacombatModItems.REGISTRY.register(modEventBus);
		DeltacombatModTabs.REGISTRY.register(modEventBus);
		DeltacombatModVariables.ATTACHMENT_TYPES.register(modEventBus);
		DeltacombatModMobEffects.REGISTRY.register(modEventBus);
		DeltacombatModMenus.REGISTRY.register(modEventBus);
		DeltacombatModAttributes.REGISTRY.register(modEventBus);
	}

	private static boolean networkingRegistered = false;
	/**
	 * Keyed by payload type, so adding the same type twice keeps only the last codec and handler.
	 */
	private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> MESSAGES = new HashMap<>();

	private record NetworkMessage<T extends CustomPacketPayload>(StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
	}

	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> id, StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		// Once the payload event has registered the table, later entries could never reach the
		// registrar, so they are refused.
		if (networkingRegistered)
			throw new IllegalStateException("Cannot register new network messages after networking has been registered");
		MESSAGES.put(id, new NetworkMessage<>(reader, handler));
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private void registerNetworking(final RegisterPayloadHandlersEvent event) {
		final PayloadRegistrar registrar = event.registrar(MODID);
		// Every message is registered in both directions, client to server and server to client.
		// The raw casts drop the per-entry type parameter that the map cannot keep.
		MESSAGES.forEach((id, networkMessage) -> registrar.playBidirectional(id, ((NetworkMessage) networkMessage).reader(), ((NetworkMessage) networkMessage).handler()));
		networkingRegistered = true;
	}

	/**
	 * Concurrent so that work may be queued from other threads while the server tick walks the
	 * queue.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public static void queueServerWork(int tick, Runnable action) {
		// The count is in server ticks: 1 runs at the end of the next tick and 3 on the third. A
		// count of 0 or less never equals 0 after decrementing, so it stays queued without
		// running.
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
		workQueue.forEach(work -> {
			work.setValue(work.getValue() - 1);
			if (work.getValue() == 0)
				actions.add(work);
		});
		// Due actions run after the walk, not inside it, so an action that queues new work does
		// not change the iteration that is counting this tick. Removal follows running.
		actions.forEach(e -> e.getKey().run());
		workQueue.removeAll(actions);
	}
}

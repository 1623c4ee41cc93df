// Stand-in of the host's ServerTickEvent, for running the mod here.
package net.neoforged.neoforge.event.tick;

import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.Event;

public abstract class ServerTickEvent extends Event {
	/**
	 * Both arguments are dropped, unlike NeoForge's hasTime and getServer.
	 */
	protected ServerTickEvent(BooleanSupplier hasTime, MinecraftServer server) {
	}

	public static class Pre extends ServerTickEvent {
		public Pre(BooleanSupplier hasTime, MinecraftServer server) {
			super(hasTime, server);
		}
	}

	public static class Post extends ServerTickEvent {
		public Post(BooleanSupplier hasTime, MinecraftServer server) {
			super(hasTime, server);
		}
	}
}

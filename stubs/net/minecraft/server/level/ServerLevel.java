// Stand-in of the host's ServerLevel, for running the mod here.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ServerLevel extends Level {
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public List<ServerPlayer> players() {
		List<ServerPlayer> players = new ArrayList<>();
		for (Entity entity : standInEntities())
			if (entity instanceof ServerPlayer player)
				players.add(player);
		return players;
	}

	// Every entity that is still in the level gets EntityTickEvent.Pre (cancel skips it), its tick, then Post.
	public void tick() {
		for (Entity entity : new ArrayList<>(standInEntities())) {
			if (entity.isRemoved())
				continue;
			if (NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity)).isCanceled())
				continue;
			entity.tick();
			NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
		}
	}
}

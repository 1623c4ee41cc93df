// Stand-in of the host's PlayerList, for running the mod here.
package net.minecraft.server.players;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
	private final MinecraftServer server;

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public List<ServerPlayer> getPlayers() {
		return server.overworld().players();
	}

	@Nullable
	public ServerPlayer getPlayer(UUID uuid) {
		for (ServerPlayer player : getPlayers())
			if (player.getUUID().equals(uuid))
				return player;
		return null;
	}

	// A new entity takes the old player's place (same id and UUID), after PlayerEvent.Clone.
	public ServerPlayer respawn(ServerPlayer old, boolean keepAllPlayerData) {
		// The new player gets only the old one's name, id and UUID; the game also copies state
		// with restoreFrom before PlayerEvent.Clone.
		ServerPlayer player = new ServerPlayer(server, server.overworld(), old.getName().getString());
		player.setId(old.getId());
		player.setUUID(old.getUUID());
		NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !keepAllPlayerData));
		old.discard();
		server.overworld().addFreshEntity(player);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, keepAllPlayerData));
		return player;
	}
}

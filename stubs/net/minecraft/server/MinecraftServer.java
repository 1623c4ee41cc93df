// Stand-in of the host's MinecraftServer, for running the mod here.
package net.minecraft.server;

import java.util.function.BooleanSupplier;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

// The integrated server: one level, the player list and the commands.
public class MinecraftServer implements CommandSource {
	private final ServerLevel overworld = new ServerLevel(this);
	private final PlayerList playerList = new PlayerList(this);
	private final Commands commands = new Commands();

	public MinecraftServer() {
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
	}

	public ServerLevel overworld() {
		return overworld;
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	public Commands getCommands() {
		return commands;
	}

	public RegistryAccess registryAccess() {
		return overworld.registryAccess();
	}

	// [host] a new player joins the level (the caller posts PlayerLoggedInEvent)
	public ServerPlayer standInJoin(String name) {
		ServerPlayer player = new ServerPlayer(this, overworld, name);
		overworld.addFreshEntity(player);
		return player;
	}

	public void tickServer(BooleanSupplier hasTimeLeft) {
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(hasTimeLeft, this));
		overworld.tick();
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(hasTimeLeft, this));
	}

	// [host]
	public void tickServer() {
		tickServer(() -> true);
	}

	/**
	 * Drops the message; the game's server logs it to the console.
	 */
	@Override
	public void sendSystemMessage(Component message) {
	}
}

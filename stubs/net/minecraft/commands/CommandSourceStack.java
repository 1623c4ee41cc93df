// Stand-in of the host's CommandSourceStack, for running the mod here.
package net.minecraft.commands;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final CommandSource source;
	private final Vec3 worldPosition;
	private final ServerLevel level;
	@Nullable
	private final Entity entity;

	/**
	 * Keeps only the source, position, level and entity. Rotation, permission level, names and
	 * server are dropped here, unlike Minecraft, which stores them all.
	 */
	public CommandSourceStack(CommandSource source, Vec3 worldPosition, Vec2 rotation, ServerLevel level, int permissionLevel, String textName, Component displayName, MinecraftServer server, @Nullable Entity entity) {
		this.source = source;
		this.worldPosition = worldPosition;
		this.level = level;
		this.entity = entity;
	}

	@Nullable
	public Entity getEntity() {
		return entity;
	}

	public Vec3 getPosition() {
		return worldPosition;
	}

	public Level getUnsidedLevel() {
		return level;
	}

	/**
	 * The allowLogging flag is ignored in this stub, unlike Minecraft, which also echoes logged
	 * successes to operators.
	 */
	public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
		source.sendSystemMessage(message.get());
	}

	public void sendFailure(Component message) {
		source.sendSystemMessage(message);
	}
}

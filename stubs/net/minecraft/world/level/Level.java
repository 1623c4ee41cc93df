// Stand-in of the host's Level, for running the mod here.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelAccessor {
	private final boolean isClientSide;
	private final List<Entity> entities = new ArrayList<>();
	private GameRules gameRules;

	protected Level(boolean isClientSide) {
		this.isClientSide = isClientSide;
	}

	@Override
	public boolean isClientSide() {
		return isClientSide;
	}

	@Nullable
	public MinecraftServer getServer() {
		return null;
	}

	public RegistryAccess registryAccess() {
		// A fixed empty registry access, not the level's own registries as in the game.
		return RegistryAccess.EMPTY;
	}

	public GameRules getGameRules() {
		// Each level makes its own rules on first use, while in the game they come from the level
		// data.
		if (gameRules == null)
			gameRules = new GameRules();
		return gameRules;
	}

	@Override
	public LevelData getLevelData() {
		return this::getGameRules;
	}

	public boolean hasChunkAt(BlockPos pos) {
		return true;
	}

	// [host] every entity in the level, in the order they joined
	public List<Entity> standInEntities() {
		return entities;
	}

	@Override
	public List<? extends Player> players() {
		List<Player> players = new ArrayList<>();
		for (Entity entity : entities)
			if (entity instanceof Player player)
				players.add(player);
		return players;
	}

	@Nullable
	public Entity getEntity(int id) {
		for (Entity entity : entities)
			if (entity.getId() == id)
				return entity;
		return null;
	}

	@Override
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
		List<T> found = new ArrayList<>();
		for (Entity entity : new ArrayList<>(entities)) {
			if (type.isInstance(entity) && !entity.isRemoved() && entity.standInIntersects(box) && predicate.test(type.cast(entity)))
				found.add(type.cast(entity));
		}
		return found;
	}

	// Posts EntityJoinLevelEvent; a cancelled join keeps the entity out of the level.
	public boolean addFreshEntity(Entity entity) {
		if (entity.isRemoved() || entities.contains(entity) || NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled())
			return false;
		entity.setLevel(this);
		entities.add(entity);
		return true;
	}

	// [host] called by Entity.remove
	public void standInRemove(Entity entity) {
		entities.remove(entity);
	}

	@Override
	public <T> Holder.Reference<T> holderOrThrow(ResourceKey<T> key) {
		// Looks in the built-in registries, not in the level's registry access as the game does.
		Registry<T> registry = BuiltInRegistries.registry(ResourceKey.<T>createRegistryKey(key.registry()));
		return registry.getHolderOrThrow(key);
	}

	/**
	 * Plays nothing, unlike the game.
	 */
	public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}
}

// Stand-in of the host's ClientLevel, for running the mod here.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ClientLevel extends Level {
	// [host] the sounds played to this client, for tests
	public final List<SoundEvent> sounds = new ArrayList<>();

	public ClientLevel() {
		super(true);
	}

	/**
	 * Only records the sound and plays nothing, unlike Minecraft, which plays it at the given
	 * position.
	 */
	@Override
	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		sounds.add(sound);
	}

	// [host] what the game syncs by itself: players' state, and copies of other entities with position, rotation, health
	public void standInMirror(ServerLevel from) {
		for (Entity copy : new ArrayList<>(standInEntities())) {
			Entity source = from.getEntity(copy.getId());
			if (source == null || !source.getUUID().equals(copy.getUUID()))
				copy.discard();
		}
		for (Entity source : new ArrayList<>(from.standInEntities())) {
			Entity copy = getEntity(source.getId());
			if (copy == null && !(source instanceof Player)) {
				copy = source.getType().create(this);
				if (copy == null)
					continue;
				copy.setId(source.getId());
				copy.setUUID(source.getUUID());
				copy.setPos(source.getX(), source.getY(), source.getZ());
				if (!addFreshEntity(copy))
					continue;
			}
			if (copy instanceof Player player && source instanceof Player sourcePlayer) {
				player.standInMirror(sourcePlayer);
			} else if (copy != null) {
				copy.setPos(source.getX(), source.getY(), source.getZ());
				copy.setYRot(source.getYRot());
				copy.setXRot(source.getXRot());
				if (copy instanceof LivingEntity living && source instanceof LivingEntity sourceLiving)
					living.setHealth(sourceLiving.getHealth());
			}
		}
	}

	// [host] the client's entity tick: EntityTickEvent.Pre (cancel skips), the entity's tick, then Post
	public void tick() {
		for (Entity entity : new ArrayList<>(standInEntities())) {
			if (entity.isRemoved() || NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity)).isCanceled())
				continue;
			entity.tick();
			NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
		}
	}
}

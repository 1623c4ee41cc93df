/*
 * Runs after every player tick and counts down two synced timers by one each tick. While a timer
 * is above zero, a matching frame counter in the entity's persistent data goes up by one. When the
 * timer is at zero or below, that counter is set back to 0. For example, a timer starting at 3
 * gives frames 1, 2 and 3 on the next three ticks, and the fourth tick resets the frame to 0. The
 * player's timer and the opponent timer are handled the same way, one after the other.
 */
package net.talronia.deltacombat.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class IceSpikesTimerProcedure {
	/**
	 * Uses the post-tick event, so the countdown runs once per player tick after the player's own
	 * update.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity());
	}

	/**
	 * Runs one countdown step without an event, for callers outside the tick handler.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).IceSpikesParticleTimer > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				// Each decrement is synced right away, so the other side sees the new timer value
				// on the same tick.
				_vars.IceSpikesParticleTimer = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).IceSpikesParticleTimer - 1;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putDouble("IceSpikesParticleFrame", entity.getPersistentData().getDouble("IceSpikesParticleFrame") + 1);
		} else {
			// Resetting the frame on every idle tick means a new timer always starts counting
			// frames from 1.
			entity.getPersistentData().putDouble("IceSpikesParticleFrame", 0);
		}
		if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).IceSpikesParticleTimer_Opponent > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.IceSpikesParticleTimer_Opponent = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).IceSpikesParticleTimer_Opponent - 1;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putDouble("IceSpikesParticleFrameOpponent", entity.getPersistentData().getDouble("IceSpikesParticleFrameOpponent") + 1);
		} else {
			entity.getPersistentData().putDouble("IceSpikesParticleFrameOpponent", 0);
		}
	}
}

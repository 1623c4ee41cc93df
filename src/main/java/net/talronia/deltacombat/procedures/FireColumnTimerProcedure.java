/*
 * Counts down the player's own and opponent fire-column timers by one on every player tick, and
 * advances a matching particle frame counter in persistent data while each timer runs. The
 * fire-column condition procedures read these same timers, so they stop reporting true once a
 * timer reaches zero.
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
public class FireColumnTimerProcedure {
	/**
	 * Runs after each player tick; the public execute below performs the same single step for
	 * callers outside the event.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Example: a timer set to 3 yields frames 1, 2, 3 over three ticks; on the next tick the
		// timer reads 0 and the frame resets.
		if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).FireColumnTimer > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.FireColumnTimer = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).FireColumnTimer - 1;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putDouble("FireColumnParticleFrame", entity.getPersistentData().getDouble("FireColumnParticleFrame") + 1);
		} else {
			// The timer is zero or negative, so the frame is held at 0 and starts again from 1
			// when the timer is next set.
			entity.getPersistentData().putDouble("FireColumnParticleFrame", 0);
		}
		// The opponent timer is handled on its own with a separate frame key, so both effects can
		// run at the same time.
		if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).FireColumnTimerOpponent > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.FireColumnTimerOpponent = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).FireColumnTimerOpponent - 1;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putDouble("FireColumnParticleFrameOpponent", entity.getPersistentData().getDouble("FireColumnParticleFrameOpponent") + 1);
		} else {
			entity.getPersistentData().putDouble("FireColumnParticleFrameOpponent", 0);
		}
	}
}

/*
 * On every post player tick, counts down the two divine smite particle timers held in the player
 * variables and advances a matching frame counter in persistent data while each timer runs. When a
 * timer is at or below zero, its frame counter is reset to 0. The public one-argument execute runs
 * the same pass without an event.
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
public class DivineSmiteTimerProcedure {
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
		// With a timer of 3, the ticks give timer 2 and frame 1, then 1 and 2, then 0 and 3, and
		// the next tick resets the frame to 0, so the frame counts the ticks since the timer
		// started.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).DivineSmiteParticleTimer > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.DivineSmiteParticleTimer = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).DivineSmiteParticleTimer - 1;
				// The decrement is written to the attached player variables and then synced, so
				// the lowered value is not left only in this copy.
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putDouble("DivineSmiteParticleFrame", entity.getPersistentData().getDouble("DivineSmiteParticleFrame") + 1);
		} else {
			entity.getPersistentData().putDouble("DivineSmiteParticleFrame", 0);
		}
		// The opponent timer and its own frame counter follow the same countdown, separately from
		// the first pair.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).DivineSmiteParticleTimerOpponent > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.DivineSmiteParticleTimerOpponent = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).DivineSmiteParticleTimerOpponent - 1;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putDouble("DivineSmiteParticleFrameOpponent", entity.getPersistentData().getDouble("DivineSmiteParticleFrameOpponent") + 1);
		} else {
			entity.getPersistentData().putDouble("DivineSmiteParticleFrameOpponent", 0);
		}
	}
}

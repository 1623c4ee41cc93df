/*
 * Counts down the two pacify particle timers once per player tick and keeps a frame counter for
 * each timer in persistent data. Each frame counter equals the ticks elapsed while its timer was
 * running and drops back to 0 once the timer runs out. The two condition procedures read the same
 * timers to decide whether their particles show.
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
public class PacifyParticlesTimerRemoveProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity());
	}

	/**
	 * Lets other code run one countdown step without a tick event, since the step itself never
	 * reads the event.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Example: a timer of 3 gives frames 1, 2 and 3 over three ticks and ends at 0. The next
		// tick resets the frame to 0.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).PacifyParticleTimer > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.PacifyParticleTimer = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).PacifyParticleTimer - 1;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putDouble("PacifyParticleFrame", entity.getPersistentData().getDouble("PacifyParticleFrame") + 1);
		} else {
			entity.getPersistentData().putDouble("PacifyParticleFrame", 0);
		}
		// The opponent timer and its frame follow the same rules, independently of the player's
		// own timer.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).PacifyParticleTimerOpponent > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.PacifyParticleTimerOpponent = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).PacifyParticleTimerOpponent - 1;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putDouble("PacifyParticleFrameOpponent", entity.getPersistentData().getDouble("PacifyParticleFrameOpponent") + 1);
		} else {
			entity.getPersistentData().putDouble("PacifyParticleFrameOpponent", 0);
		}
	}
}

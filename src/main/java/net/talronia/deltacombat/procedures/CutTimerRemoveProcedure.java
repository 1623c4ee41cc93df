/*
 * On each player tick, counts down the player's two cut-particle timers, own and opponent, by one
 * each. While a timer is positive, a matching frame counter in the entity's persistent data goes
 * up by one. Once a timer is at zero, its frame counter is reset to 0, so the next animation
 * starts from the first frame.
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
public class CutTimerRemoveProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity());
	}

	/**
	 * Runs the same countdown without an event, for callers outside the tick bus.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// With a timer of 3, three ticks bring the timer to 0 and the frame to 3; the fourth tick
		// resets the frame to 0.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).CutParticleTimer > 0) {
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.CutParticleTimer = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).CutParticleTimer - 1;
			_vars.syncPlayerVariables(entity);
			entity.getPersistentData().putDouble("CutParticleFrame", (entity.getPersistentData().getDouble("CutParticleFrame") + 1));
		} else {
			entity.getPersistentData().putDouble("CutParticleFrame", 0);
		}
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).CutParticleTimerOpponent > 0) {
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.CutParticleTimerOpponent = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).CutParticleTimerOpponent - 1;
			_vars.syncPlayerVariables(entity);
			entity.getPersistentData().putDouble("CutParticleFrameOpponent", (entity.getPersistentData().getDouble("CutParticleFrameOpponent") + 1));
		} else {
			entity.getPersistentData().putDouble("CutParticleFrameOpponent", 0);
		}
	}
}

/*
 * Counts down the two energy beam particle timers, the player's own and the opponent's, once per
 * player tick after the tick is processed. While a timer is positive it drops by one and the
 * matching frame counter in persistent data rises by one; once the timer reaches zero, that frame
 * counter is reset to 0. Each timer and its counter are handled separately, so one beam can run
 * while the other is idle.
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
public class EnergyBeamParticleTimerRemoverProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// The tick event is passed on so both overloads share one body.
		execute(event, event.getEntity());
	}

	/**
	 * Lets other code force a single countdown step without an event.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).EnergyBeamParticleTimer > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.EnergyBeamParticleTimer = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).EnergyBeamParticleTimer - 1;
				_vars.syncPlayerVariables(entity);
			}
			// A counter that was never set reads as 0, so the first frame becomes 1; e.g. timer 3
			// over three ticks gives frames 1, 2, 3, then a reset to 0.
			entity.getPersistentData().putDouble("EnergyBeamFrame", entity.getPersistentData().getDouble("EnergyBeamFrame") + 1);
		} else {
			entity.getPersistentData().putDouble("EnergyBeamFrame", 0);
		}
		// The opponent's timer is checked on its own, not in an else, so both can count down in
		// the same tick.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).EnergyBeamParticleTimerOpponent > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.EnergyBeamParticleTimerOpponent = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).EnergyBeamParticleTimerOpponent - 1;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putDouble("EnergyBeamFrameOpponent", entity.getPersistentData().getDouble("EnergyBeamFrameOpponent") + 1);
		} else {
			entity.getPersistentData().putDouble("EnergyBeamFrameOpponent", 0);
		}
	}
}

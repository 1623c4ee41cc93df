/*
 * Counts down two per-player timers, SwoonTimer and swoonTimerOpponentr, by one on every player
 * tick until each reaches zero. The two checks are independent, so either can keep running after
 * the other has stopped. A timer set to 3 reaches 0 after three ticks and is then left alone.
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
public class SwoonTimerProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity());
	}

	/**
	 * Public entry that runs the same countdown without an event, so each call also takes one step
	 * off each positive timer.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).SwoonTimer > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.SwoonTimer = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).SwoonTimer - 1;
				_vars.syncPlayerVariables(entity);
			}
		}
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).swoonTimerOpponentr > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.swoonTimerOpponentr = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).swoonTimerOpponentr - 1;
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}

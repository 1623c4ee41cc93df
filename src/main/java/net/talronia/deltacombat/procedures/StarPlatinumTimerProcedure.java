/*
 * Runs after each player tick to count down two Star Platinum timers, one for the player and one
 * for the opponent. While a timer is positive, its animation frame counter in persistent data
 * advances by one each tick. Once a timer is at or below zero, its frame counter is reset to 0, so
 * the animation starts from the first frame the next time the timer is set.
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
public class StarPlatinumTimerProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// Each post-tick event runs the countdown once for the ticking player.
		execute(event, event.getEntity());
	}

	/**
	 * Public entry for running the same countdown step without an event.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// A timer of 3 goes 2, 1, 0 over three ticks while the frame goes 1, 2, 3; on the fourth
		// tick the timer is no longer positive and the frame resets to 0.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).STAAAHH_PLATINUM > 0)) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.STAAAHH_PLATINUM = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).STAAAHH_PLATINUM - 1;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putDouble("StarPlatinumParticleFrame", entity.getPersistentData().getDouble("StarPlatinumParticleFrame") + 1);
		} else {
			entity.getPersistentData().putDouble("StarPlatinumParticleFrame", 0);
		}
		// The opponent's timer and frame follow the same countdown independently of the player's.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).STAAAHH_PLATINUM_Opponent > 0)) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.STAAAHH_PLATINUM_Opponent = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).STAAAHH_PLATINUM_Opponent - 1;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putDouble("StarPlatinumParticleFrameOpponent", entity.getPersistentData().getDouble("StarPlatinumParticleFrameOpponent") + 1);
		} else {
			entity.getPersistentData().putDouble("StarPlatinumParticleFrameOpponent", 0);
		}
	}
}

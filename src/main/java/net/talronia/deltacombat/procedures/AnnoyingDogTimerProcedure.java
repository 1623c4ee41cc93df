/*
 * On every player tick, counts the AnnoyingDogTimer player variable down while it is positive and
 * flips AnnoyingDogFrame between 0 and 1. A flag in persistent data limits the work to every
 * second tick: one tick sets the flag, and the next decrements, toggles and clears it. So a timer
 * of 2.0 falls by 0.2 every two ticks and runs out after about 20 ticks, with the frame switching
 * every 2 ticks.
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
public class AnnoyingDogTimerProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity());
	}

	/**
	 * Entry for direct calls; it passes no event, and the body never reads one.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// At or below zero nothing is touched, so the frame and the flag keep their last values.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).AnnoyingDogTimer > 0) {
			if (entity.getPersistentData().getBoolean("PlayedAnnoyingDogFrame")) {
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.AnnoyingDogTimer = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).AnnoyingDogTimer - 0.2;
					_vars.syncPlayerVariables(entity);
				}
				if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).AnnoyingDogFrame == 0) {
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.AnnoyingDogFrame = 1.0;
						_vars.syncPlayerVariables(entity);
					}
				} else {
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.AnnoyingDogFrame = 0;
						_vars.syncPlayerVariables(entity);
					}
				}
				entity.getPersistentData().putBoolean("PlayedAnnoyingDogFrame", false);
			} else {
				entity.getPersistentData().putBoolean("PlayedAnnoyingDogFrame", true);
			}
		}
	}
}

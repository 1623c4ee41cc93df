/*
 * Each player tick, counts the ArrowParticleTimer and ArrowParticleTimerOpponent player variables
 * down by 1 and advances a matching frame counter in the entity's persistent data. The two timers
 * are handled separately but in the same way. For a timer of 3 the frame reads 1, 2, 3 over three
 * ticks while the timer reaches 0, and the next tick resets the frame to 0.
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
public class ArrowTimerRemoveProcedure {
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
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ArrowParticleTimer > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.ArrowParticleTimer = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ArrowParticleTimer - 1.0;
				_vars.syncPlayerVariables(entity);
			}
			// getDouble yields 0 when the key is absent, so the first active tick stores 1.
			entity.getPersistentData().putDouble("ArrowParticleFrame", (entity.getPersistentData().getDouble("ArrowParticleFrame") + 1.0));
		} else {
			// Resetting here makes the next countdown start its frames from 1 again.
			entity.getPersistentData().putDouble("ArrowParticleFrame", 0);
		}
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ArrowParticleTimerOpponent > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.ArrowParticleTimerOpponent = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ArrowParticleTimerOpponent - 1.0;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putDouble("ArrowParticleFrameOpponent", (entity.getPersistentData().getDouble("ArrowParticleFrameOpponent") + 1.0));
		} else {
			entity.getPersistentData().putDouble("ArrowParticleFrameOpponent", 0);
		}
	}
}

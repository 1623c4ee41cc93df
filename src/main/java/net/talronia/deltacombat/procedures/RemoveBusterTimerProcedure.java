/*
 * Counts down two buster timers in the player variables once per player tick and advances matching
 * frame counters in the entity's persistent data. While a timer is above zero, it drops by one and
 * is synced, and its frame rises by one. Once the timer reaches zero or below, the frame is reset
 * to 0. Example: a timer of 3 gives frames 1, 2 and 3 over three ticks, then 0 on the fourth tick.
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
public class RemoveBusterTimerProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// Runs after each player tick and passes the tick's player as the entity.
		execute(event, event.getEntity());
	}

	/**
	 * Lets other code run one countdown step directly, without a tick event.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// A negative timer also takes the else branch, so it is never lowered further.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).BusterParticleTimer > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.BusterParticleTimer = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).BusterParticleTimer - 1;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putDouble("BusterSpriteSheet", (entity.getPersistentData().getDouble("BusterSpriteSheet") + 1));
		} else {
			// Resetting here means the next countdown starts its frames from 1 again.
			entity.getPersistentData().putDouble("BusterSpriteSheet", 0);
		}
		// The opponent timer and its frame follow the same rule on their own, separate keys.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).BusterParticleTimer_Opponent > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.BusterParticleTimer_Opponent = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).BusterParticleTimer_Opponent - 1;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putDouble("BusterSpriteSheetOpponent", (entity.getPersistentData().getDouble("BusterSpriteSheetOpponent") + 1));
		} else {
			entity.getPersistentData().putDouble("BusterSpriteSheetOpponent", 0);
		}
	}
}

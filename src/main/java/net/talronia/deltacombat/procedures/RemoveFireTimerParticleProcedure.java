/*
 * Counts down two fire-attack particle timers in the player variables once per player tick and
 * drives frame counters in the entity's persistent data. While a timer is above zero, it drops by
 * one and is synced, and its frame rises by one. Once the timer is zero or below, the frame is set
 * back to 0. Example: a timer of 2 gives frames 1 and 2, then 0 on the third tick.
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
public class RemoveFireTimerParticleProcedure {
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
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).FireAttackParticleTimer > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.FireAttackParticleTimer = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).FireAttackParticleTimer - 1;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putDouble("FireParticleFrame", (entity.getPersistentData().getDouble("FireParticleFrame") + 1));
		} else {
			// Resetting here means the next countdown starts its frames from 1 again.
			entity.getPersistentData().putDouble("FireParticleFrame", 0);
		}
		// The opponent timer and FireParticleFrameOpponent work the same way but on their own
		// keys.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).FireAttackParticleTimerOpponent > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.FireAttackParticleTimerOpponent = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).FireAttackParticleTimerOpponent - 1;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putDouble("FireParticleFrameOpponent", (entity.getPersistentData().getDouble("FireParticleFrameOpponent") + 1));
		} else {
			entity.getPersistentData().putDouble("FireParticleFrameOpponent", 0);
		}
	}
}

/*
 * Counts down two heal particle timers in the player variables once per player tick and drives
 * frame counters in the entity's persistent data. While a timer is above zero, it drops by one and
 * is synced, and its frame rises by one. Once the timer is zero or below, the frame is set back to
 * 0. Example: a timer of 4 gives frames 1 to 4, then 0 on the fifth tick.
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
public class RemoveHealTimerProcedure {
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
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).HealParticleTimer > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.HealParticleTimer = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).HealParticleTimer - 1;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putDouble("HealParticleFrame", (entity.getPersistentData().getDouble("HealParticleFrame") + 1));
		} else {
			// Resetting here means the next countdown starts its frames from 1 again.
			entity.getPersistentData().putDouble("HealParticleFrame", 0);
		}
		// The opponent timer drives OpponentHealParticleFrame by the same rule, on its own keys.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).HealParticleTimer_Opponent > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.HealParticleTimer_Opponent = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).HealParticleTimer_Opponent - 1;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putDouble("OpponentHealParticleFrame", (entity.getPersistentData().getDouble("OpponentHealParticleFrame") + 1));
		} else {
			entity.getPersistentData().putDouble("OpponentHealParticleFrame", 0);
		}
	}
}

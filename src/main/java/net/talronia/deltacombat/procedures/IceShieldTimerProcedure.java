/*
 * Counts down the player's own ice shield timer and the opponent's ice shield timer by one on each
 * player tick, handling the two independently. While a timer is above zero, a matching frame
 * counter in persistent data goes up by one. Once the timer is zero or below, that counter is
 * reset to 0. For example, a timer of 3 runs 2, 1, 0 while its frame count runs 1, 2, 3 and then
 * drops back to 0.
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
public class IceShieldTimerProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// Runs after each player's tick on whichever side fires the event.
		execute(event, event.getEntity());
	}

	/**
	 * Lets other code run one countdown step without an event.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).IceShieldTimer > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.IceShieldTimer = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).IceShieldTimer - 1;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putDouble("IceShieldParticleFrame", entity.getPersistentData().getDouble("IceShieldParticleFrame") + 1);
		} else {
			// Resetting here means the frame count starts from 0 the next time the timer is set.
			entity.getPersistentData().putDouble("IceShieldParticleFrame", 0);
		}
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).IceShieldTimer_Opponent > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.IceShieldTimer_Opponent = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).IceShieldTimer_Opponent - 1;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putDouble("IceShieldParticleFrameOpponent", entity.getPersistentData().getDouble("IceShieldParticleFrameOpponent") + 1);
		} else {
			entity.getPersistentData().putDouble("IceShieldParticleFrameOpponent", 0);
		}
	}
}

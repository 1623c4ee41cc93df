/*
 * On every player tick, runs two independent countdowns, VoodooDollTimer and
 * VoodooDollTimerOpponent, and lowers each by one while it is positive. Each has its own
 * persistent-data frame counter. That counter grows by one per tick while its timer runs and is
 * reset to 0 once the timer is zero or below.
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
public class VoodooDollTimerProcedure {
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
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).VoodooDollTimer > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.VoodooDollTimer = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).VoodooDollTimer - 1;
				_vars.syncPlayerVariables(entity);
			}
			// The key is spelled VoodoDoll, so any reader of this frame must use that exact
			// string. A missing key reads as 0, so the first frame is 1.
			entity.getPersistentData().putDouble("VoodoDollParticleFrame", (entity.getPersistentData().getDouble("VoodoDollParticleFrame") + 1));
		} else {
			entity.getPersistentData().putDouble("VoodoDollParticleFrame", 0);
		}
		// Example: with VoodooDollTimerOpponent at 2, the timer falls to 1 and then 0 while the
		// frame reaches 2. The third tick finds the timer at 0 and resets the frame.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).VoodooDollTimerOpponent > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.VoodooDollTimerOpponent = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).VoodooDollTimerOpponent - 1;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putDouble("VoodoDollParticleFrameOpponent", (entity.getPersistentData().getDouble("VoodoDollParticleFrameOpponent") + 1));
		} else {
			entity.getPersistentData().putDouble("VoodoDollParticleFrameOpponent", 0);
		}
	}
}

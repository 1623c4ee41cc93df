/*
 * Advances or resets a per-player frame counter for a swoon text effect on each player tick, but
 * only once SwoonTimer has run down to zero or below. While SwoonTextTimer is still positive it is
 * lowered by one and the frame counter in persistent data grows by one. Once it is spent, the
 * counter drops back to 0.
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
public class SwoonParticleProcedure {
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
		// While SwoonTimer is positive nothing here runs, so the frame counter keeps its last
		// value rather than resetting.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).SwoonTimer <= 0) {
			if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).SwoonTextTimer > 0) {
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.SwoonTextTimer = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).SwoonTextTimer - 1;
					_vars.syncPlayerVariables(entity);
				}
				// getDouble reads 0 for a missing key, so the first frame written is 1.
				entity.getPersistentData().putDouble("SwoonTextParticleFrame", (entity.getPersistentData().getDouble("SwoonTextParticleFrame") + 1));
			} else {
				entity.getPersistentData().putDouble("SwoonTextParticleFrame", 0);
			}
		}
	}
}

/*
 * Counts down two shield timers, DEFParticleTimer and DEFParticleTimer_Opponent, once per player
 * tick. While a timer is positive, it also advances its frame counter in the entity's persistent
 * data. The tick handler and the public overload both call the private execute, which handles the
 * two timers independently. A timer at zero or below resets its frame counter to 0, so the next
 * run starts from frame 0.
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
public class RemoveShieldTimerProcedure {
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
		// Trace for a timer of 2: it goes 2→1→0 while the frame reads 1, 2, and the following tick
		// sets the frame back to 0.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).DEFParticleTimer > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES));
				_vars.DEFParticleTimer = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).DEFParticleTimer - 1;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putDouble("ShieldParticleFrame", entity.getPersistentData().getDouble("ShieldParticleFrame") + 1);
		} else {
			entity.getPersistentData().putDouble("ShieldParticleFrame", 0);
		}
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).DEFParticleTimer_Opponent > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES));
				_vars.DEFParticleTimer_Opponent = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).DEFParticleTimer_Opponent - 1;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putDouble("ShieldOpponentParticleFrame", entity.getPersistentData().getDouble("ShieldOpponentParticleFrame") + 1);
		} else {
			entity.getPersistentData().putDouble("ShieldOpponentParticleFrame", 0);
		}
	}
}

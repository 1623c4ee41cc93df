/*
 * On every player tick, pins MaxTensionPoints to 260 and derives TPBAR as the tension share in
 * twelve floored steps. It then caps TensionPoints at the maximum.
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
public class TPBARSPRITEProcedure {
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
		// Runs before the division below, so the divisor is always 260 and never zero.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).MaxTensionPoints != 260) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.MaxTensionPoints = 260;
				_vars.syncPlayerVariables(entity);
			}
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			// Example: TensionPoints 195 gives 195 / 260 = 0.75, and times 12 that is 9, so TPBAR
			// is 9; full tension gives 12.
			_vars.TPBAR = Math.floor((((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).TensionPoints) / ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).MaxTensionPoints) * 12));
			_vars.syncPlayerVariables(entity);
		}
		// Any value at or above the maximum is set back to exactly 260.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).TensionPoints >= (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).MaxTensionPoints) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.TensionPoints = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).MaxTensionPoints;
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}

package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

/**
 * Lowers Volume by 0.1 only while it is above 0.2. For example, 0.5 goes to 0.4, while a value of
 * 0.2 or below is left unchanged.
 */
public class MinusOnPressProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Volume > 0.2) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.Volume = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Volume - 0.1;
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}

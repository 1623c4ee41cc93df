/*
 * Turns the Volume player variable into a whole step count by multiplying by six and rounding up;
 * a null entity gives 0.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ReturnVolumeProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		// Rounding up means any part step counts as a full one: 0.5 gives 3, while 0.51 gives 3.06
		// and so 4.
		return Math.ceil((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Volume * 6);
	}
}

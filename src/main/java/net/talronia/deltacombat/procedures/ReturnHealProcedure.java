/*
 * Tells whether the HealParticleTimer player variable is above zero; a timer at 0, a negative
 * timer or a null entity gives false.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ReturnHealProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).HealParticleTimer > 0;
	}
}

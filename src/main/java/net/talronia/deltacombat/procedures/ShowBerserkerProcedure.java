/*
 * Returns true when the Card player variable is exactly "The Berserker"; a null entity gives
 * false.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowBerserkerProcedure { public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Card.equals("The Berserker");
	} }
